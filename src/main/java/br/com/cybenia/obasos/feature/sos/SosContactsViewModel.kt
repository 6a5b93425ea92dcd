/*
 * Supplies the SOS contact list. In tutorial mode it shows a single placeholder contact, and
 * otherwise it follows the repository's stored contacts, with a derived count and a
 * clicked-contact event.
 */
package br.com.cybenia.obasos.feature.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.tutorial.ui.OneShotEvent
import app.data.model.SosContactEntity
import app.sos.repository.SosContactRepository
import kotlinx.coroutines.CoroutineDispatcher

class SosContactsViewModel(
    private val sosContactRepository: SosContactRepository,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Placeholder contact shown only in tutorial mode, with id and sosOrder both 100.
     */
    private val tutorialContact =
        SosContactEntity(
            id = 100,
            name = "Exemplo 1",
            number = "132456789",
            smsContact = true,
            callContact = true,
            sosOrder = 100
        )
    @JvmField
    val tutorialMode = MutableLiveData<Boolean>(false)
    /**
     * Switching tutorialMode swaps the source, so leaving tutorial mode resumes the repository
     * list.
     */
    val sosContacts: LiveData<List<SosContactEntity>> = tutorialMode.switchMap { isTutorial ->
        if (isTutorial) MutableLiveData(arrayListOf(tutorialContact)) else sosContactRepository.observeAll()
    }
    /**
     * Follows sosContacts, so it reads 1 while the tutorial placeholder is shown.
     */
    @JvmField
    val contactCount: LiveData<Int> = sosContacts.map { it.size }
    val contactClickedEvent = MutableLiveData<OneShotEvent<Int>>()
    val contactClickedEventLive: LiveData<OneShotEvent<Int>> = contactClickedEvent
}
