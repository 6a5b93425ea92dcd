package app.sos.contact

import app.data.model.SosContactEntity
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

internal suspend fun updateContactCoroutine(
    source: SosContactConfigurationViewModel,
    sosEntity: SosContactEntity
) {
    // Updates go through insert, using the entity's existing id.
    source.sosContactRepository.insert(sosEntity)
}
