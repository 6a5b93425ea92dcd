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

    (source.callQueueRepository as SosCallQueueRepositoryImpl).deleteAll()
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
    (source.callQueueRepository as SosCallQueueRepositoryImpl).sosCallQueueDao.insert(list)
    // Posts the SMS numbers and a copy of the call list as a one-shot event before the state
    // changes.
    source.errorSource.value = OneShotEvent(
        SosInfo(
            listNumbers = listNumbers,
            callList = list.toList()
        )
    )
    source.changeSosState(1, 1)
}
