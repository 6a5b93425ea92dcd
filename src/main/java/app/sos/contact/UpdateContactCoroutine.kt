package app.sos.contact

import app.data.model.SosContactEntity
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

internal suspend fun updateContactCoroutine(
    viewModel: SosContactConfigurationViewModel,
    sosEntity: SosContactEntity
) {
    // Updates the stored row that has the entity's id.
    viewModel.sosContactRepository.updateSosContact(sosEntity)
}
