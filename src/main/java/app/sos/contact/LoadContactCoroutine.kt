/*
 * Loads a stored contact by id, using 0 when the id is null, and copies its number, name and call
 * and SMS flags into the view model's states.
 */
package app.sos.contact

import app.tutorial.ui.Result
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

internal suspend fun loadContactCoroutine(viewModel: SosContactConfigurationViewModel, id: Int?) {
    viewModel.sosContactRepository.getContactById(id ?: 0).let {
        // Error and Loading results leave every state unchanged.
        when (it) {
            is Result.Error, Result.Loading -> Unit
            is Result.Success -> {
                val data = it.data
                viewModel.contactPhoneState.value = data.number
                viewModel.contactNameState.value = data.name
                viewModel.callChecked.value = data.callContact
                viewModel.smsChecked.value = data.smsContact
            }
        }
    }
}
