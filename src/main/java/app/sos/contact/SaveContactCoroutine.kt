package app.sos.contact

import androidx.lifecycle.viewModelScope
import app.data.model.SosContactEntity
import app.sos.model.SosSendState
import app.tutorial.ui.Result
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel
import kotlinx.coroutines.launch

internal suspend fun saveContactCoroutine(
    source: SosContactConfigurationViewModel,
    name: String,
    phone: String,
    call: Boolean,
    sms: Boolean,
    callback: (Boolean) -> Unit
) {
    // editedContactId becomes the entity id, and the last field starts at zero.
    val sosEntity = SosContactEntity(
        source.editedContactId,
        name,
        phone,
        call,
        sms,
        0
    )

    when (val result = source.sosContactRepository.getContactByPhoneNumber(sosEntity.number)) {
        is Result.Success -> {
            // The phone number is already stored. It is updated only when it belongs to the
            // contact being edited; otherwise the form shows that it is already registered.
            if (result.data.id == source.editedContactId) {
                source.launchContactUpdate(sosEntity)
                callback(true)
                source.closeScreenEvent.value = true
            } else {
                source.contactSaveEvent.value = SosSendState.AlreadyRegistered
            }
        }

        else -> {
            // With no phone match, the contact is updated in place when newContactStateLive is not
            // true and a contact id is set. Otherwise it is inserted in the background.
            val updatesExisting = source.newContactStateLive.value != true && source.editedContactId != null
            if (updatesExisting) {
                source.launchContactUpdate(sosEntity)
                callback(true)
                source.closeScreenEvent.value = true
            } else {
                source.viewModelScope.launch(source.dispatcher) {
                    source.sosContactRepository.addSosContact(sosEntity)
                }
                // This callback runs without waiting for the launched insert to finish.
                callback(false)
                source.closeScreenEvent.value = true
            }
        }
    }
}
