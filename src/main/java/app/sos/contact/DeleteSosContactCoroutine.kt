package app.sos.contact

import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

/**
 * The close event is set only after the repository delete returns.
 */
internal suspend fun deleteSosContactCoroutine(viewModel: SosContactConfigurationViewModel, id: Int) {
    viewModel.sosContactRepository.deleteById(id)
    viewModel.closeScreenEvent.value = true
}
