package app.sos.contact

import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

/**
 * The close event is set only after the repository delete returns.
 */
internal suspend fun deleteSosContactCoroutine(source: SosContactConfigurationViewModel, id: Int) {
    source.sosContactRepository.deleteById(id)
    source.closeScreenEvent.value = true
}
