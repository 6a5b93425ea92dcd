package app.sos.contact

import androidx.lifecycle.viewModelScope
import app.data.model.SosContactEntity
import app.sos.model.SosSendState
import app.tutorial.ui.Result
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel
import kotlinx.coroutines.launch

internal suspend fun saveContactCoroutine(
    viewModel: SosContactConfigurationViewModel,
    name: String,
    phone: String,
    sms: Boolean,
    call: Boolean,
    callback: (Boolean) -> Unit
) {
    // editedContactId becomes the entity id, and the last field starts at zero.
    val sosEntity = SosContactEntity(
        viewModel.editedContactId,
        name,
        phone,
        sms,
        call,
        0
    )

    when (val result = viewModel.sosContactRepository.getContactByPhoneNumber(sosEntity.number)) {
        is Result.Success -> {
            // The phone number is already stored. It is updated only when it belongs to the
            // contact being edited; otherwise the form shows that it is already registered.
            if (result.data.id == viewModel.editedContactId) {
                viewModel.launchContactUpdate(sosEntity)
                callback(true)
                viewModel.closeScreenEvent.value = true
            } else {
                viewModel.contactSaveEvent.value = SosSendState.AlreadyRegistered
            }
        }

        else -> {
            // With no phone match, the contact is updated in place when newContactStateLive is not
            // true and a contact id is set. Otherwise it is inserted in the background.
            val updatesExisting = viewModel.newContactStateLive.value != true && viewModel.editedContactId != null
            if (updatesExisting) {
                viewModel.launchContactUpdate(sosEntity)
                callback(true)
                viewModel.closeScreenEvent.value = true
            } else {
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.sosContactRepository.addSosContact(sosEntity)
                }
                // This callback runs without waiting for the launched insert to finish.
                callback(false)
                viewModel.closeScreenEvent.value = true
            }
        }
    }
}
