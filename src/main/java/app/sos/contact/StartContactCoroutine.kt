package app.sos.contact

import app.tutorial.ui.Result
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel

internal suspend fun startContactCoroutine(source: SosContactConfigurationViewModel, id: Int?) {
    // A null id looks up id 0. An error result leaves every state unchanged.
    source.sosContactRepository.getContactById(id ?: 0).let {
        when (it) {
            is Result.Error, Result.Loading -> Unit
            is Result.Success -> {
                val data = it.data
                source.contactPhoneState.value = data.number
                source.contactNameState.value = data.name
                // The two switches receive the call and SMS flags.
                source.callChecked.value = data.callContact
                source.smsChecked.value = data.smsContact
            }
        }
    }
}
