/*
 * Builds an SOS dispatch from a contact list. It clears the stored call queue and inserts one
 * queue row for each contact with callContact set. It collects the numbers of contacts with
 * smsContact set, posts them as a one-shot SosInfo event and then updates the SOS state.
 */
package app.sos.contact

import app.data.model.SosCallQueueEntity
import app.data.model.SosContactEntity
import app.sos.model.SosInfo
import app.sos.repository.impl.SosCallQueueRepositoryImpl
import app.tutorial.ui.OneShotEvent
import br.com.cybenia.obasos.feature.sos.SosViewModel

internal suspend fun sendSosCoroutine(viewModel: SosViewModel, contacts: List<SosContactEntity>) {
    val callQueue = mutableListOf<SosCallQueueEntity>()
    val smsNumbers = mutableListOf<String>()

    // Clearing first means the queue holds only this run's contacts.
    viewModel.sosCallQueueRepository.deleteAll()
    contacts.forEach { sosContactEntity ->
        if (sosContactEntity.callContact) {
            callQueue.add(
                SosCallQueueEntity(
                    null,
                    false,
                    sosContactEntity.number,
                    sosContactEntity.name
                )
            )
        }
        // A contact with both flags lands in both lists, and one with neither flag is skipped.
        if (sosContactEntity.smsContact) {
            smsNumbers.add(sosContactEntity.number)
        }
    }
    (viewModel.sosCallQueueRepository as SosCallQueueRepositoryImpl).sosCallQueueDao.insertAll(callQueue)
    // Posts the SMS numbers and whether any call is queued as a one-shot event before the state
    // changes.
    viewModel._alertContacts.value = OneShotEvent(
        SosInfo(
            smsCellphones = smsNumbers,
            anyCallContact = callQueue.isNotEmpty()
        )
    )
    SosViewModel.updateSosState(viewModel, 1, 1)
}
