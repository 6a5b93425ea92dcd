package app.sos.contact

import app.data.model.SosCallQueueEntity
import app.data.model.SosContactEntity
import app.sos.model.SosInfo
import app.sos.repository.impl.SosCallQueueRepositoryImpl
import app.tutorial.ui.OneShotEvent
import br.com.cybenia.obasos.feature.sos.SosViewModel

internal suspend fun sendSosCoroutine(source: SosViewModel, it: List<SosContactEntity>) {
    val list = mutableListOf<SosCallQueueEntity>()
    val listNumbers = mutableListOf<String>()

    (source.sosCallQueueRepository as SosCallQueueRepositoryImpl).deleteAll()
    // One contact can go into both the call queue and the SMS list.
    it.forEach { sosContactEntity ->
        if (sosContactEntity.callContact) {
            list.add(
                SosCallQueueEntity(
                    null,
                    false,
                    sosContactEntity.number,
                    sosContactEntity.name
                )
            )
        }
        if (sosContactEntity.smsContact) {
            listNumbers.add(sosContactEntity.number)
        }
    }
    (source.sosCallQueueRepository as SosCallQueueRepositoryImpl).sosCallQueueDao.insertAll(list)
    // Posts the SMS numbers and whether any call is queued as a one-shot event before the state
    // changes.
    source._alertContacts.value = OneShotEvent(
        SosInfo(
            smsCellphones = listNumbers,
            anyCallContact = list.isNotEmpty()
        )
    )
    SosViewModel.updateSosState(source, 1, 1)
}
