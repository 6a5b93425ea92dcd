package br.com.cybenia.obasos.feature.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.tutorial.ui.OneShotEvent
import app.data.model.SosContactEntity
import app.sos.model.CallContact
import app.sos.model.SosContactsState
import app.sos.model.SosPermissionState
import app.sos.model.SosSendState
import app.sos.repository.ContactSource
import app.sos.repository.SosCallQueueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the contact editing and tutorial state for the SOS contact configuration screens.
 */
class SosContactConfigurationViewModel(
    private val sosContactRepository: SosCallQueueStore,
    private val contactRepository: ContactSource,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val contactNameState = MutableLiveData<String>()
    val contactPhoneState = MutableLiveData<String>()
    /**
     * Both tutorial states start as true.
     */
    val tutorialModeState = MutableLiveData(true)
    val tutorialModeStateInit = MutableLiveData(true)

    private val contactDetailsState = MutableLiveData<SosContactsState>()
    val contactDetailsStateLive: LiveData<SosContactsState> = contactDetailsState
    /**
     * Stays null until an item has been selected.
     */
    var lastSelectedIndex: Int? = null

    private val contactSaveEvent = MutableLiveData<SosSendState>()
    val contactSaveEventLive: LiveData<SosSendState> = contactSaveEvent

    private val contactDeleteEvent = MutableLiveData<Boolean>()
    val contactDeleteEventLive: LiveData<Boolean> = contactDeleteEvent

    /**
     * Permission is assumed granted until reported otherwise.
     */
    private val permissionState = MutableLiveData(true)
    val permissionStateLive: LiveData<Boolean> = permissionState

    private val validationMessageEvent = MutableLiveData<OneShotEvent<Map<Int, String>>>()
    val validationMessageEventLive: LiveData<OneShotEvent<Map<Int, String>>> =
        validationMessageEvent

    private val saveResultEvent = MutableLiveData<OneShotEvent<SosPermissionState>>()
    val saveResultEventLive: LiveData<OneShotEvent<SosPermissionState>> = saveResultEvent

    private val contactList = MutableLiveData<List<CallContact>>()
    val contactListLive: LiveData<List<CallContact>> = contactList

    private val tutorialModeFlag = MutableLiveData<Boolean>(false)
    /**
     * distinctUntilChanged stops repeated equal flags from notifying observers again.
     */
    val tutorialModeFlagLive: LiveData<Boolean> =
        tutorialModeFlag.distinctUntilChanged()

    private val tutorialContactsState = MutableLiveData<Boolean>()
    /**
     * In tutorial mode this always shows true and hides tutorialContactsState. Leaving tutorial
     * mode exposes the real state again.
     */
    val tutorialContactsStateLive: LiveData<Boolean> =
        tutorialModeFlag.switchMap { isTutorial ->
            if (isTutorial) MutableLiveData(true)
            else tutorialContactsState
        }

    private val tutorialPermissionState = MutableLiveData<Boolean>()
    /**
     * Same switch as above, applied to the permission state.
     */
    val tutorialPermissionStateLive: LiveData<Boolean> =
        tutorialModeFlag.switchMap { isTutorial ->
            if (isTutorial) MutableLiveData(true)
            else tutorialPermissionState
        }

    /**
     * Returns the Job so callers can wait for or cancel the update.
     */
    fun launchContactUpdate(
        contact: SosContactEntity
    ): Job = viewModelScope.launch(dispatcher) {
        contact.updateContact(this@SosContactConfigurationViewModel)
    }

    /**
     * A false value does nothing, so contactList keeps whatever it held before.
     */
    fun setContactPermission(hasPermission: Boolean) {
        if (hasPermission) {
            // Uses viewModelScope's default main dispatcher, because assigning value must happen
            // on the main thread.
            viewModelScope.launch {
                contactList.value = contactRepository.getContacts()
            }
        }
    }
}
