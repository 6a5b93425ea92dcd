package br.com.cybenia.obasos.feature.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.tutorial.ui.OneShotEvent
import app.data.model.SosContactEntity
import app.sos.repository.SosCallQueueStore
import kotlinx.coroutines.CoroutineDispatcher

class SosContactsViewModel(
    private val sosContactRepository: SosCallQueueStore,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Placeholder contact shown only in tutorial mode, with id and groupId both 100.
     */
    private val defaultContact =
        SosContactEntity(
            id = 100,
            name = "Exemplo 1",
            phone = "132456789",
            enabled = true,
            favorite = true,
            groupId = 100
        )
    private val tutorialMode = MutableLiveData<Boolean>(false)
    /**
     * Tutorial mode shows a one-item list with the placeholder. Otherwise this shows all stored
     * contacts.
     */
    val sosContacts: LiveData<List<SosContactEntity>> = tutorialMode.switchMap { isTutorial ->
        if (isTutorial) MutableLiveData(arrayListOf(defaultContact)) else sosContactRepository.observeAll()
    }
    /**
     * Follows whichever source is active, so tutorial mode always gives 1.
     */
    val contactCount: LiveData<Int> = Transformations.map(sosContacts) { it.size }
    private val contactIndexEvent = MutableLiveData<OneShotEvent<Int>>()
    val contactIndexEventLive: LiveData<OneShotEvent<Int>> = contactIndexEvent
}
