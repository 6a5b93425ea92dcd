/*
 * Holds the state of the form that adds or edits one SOS contact: the name and number fields, the
 * call and SMS switches, the check results and the one-shot events the screen observes. Name and
 * number check results become error states that the view reads, and the number error is merged
 * with save results. Tutorial mode overrides both permission flags with true. Saving runs
 * updateContactCoroutine on the injected dispatcher, and phone contacts load only when permission
 * is granted.
 */
package br.com.cybenia.obasos.feature.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.tutorial.ui.OneShotEvent
import app.data.model.ContactNameState
import app.data.model.ContactNumberState
import app.data.model.SosContactEntity
import app.sos.contact.updateContactCoroutine
import app.sos.model.CallContact
import app.sos.model.SosContactsState
import app.sos.model.SosPermissionState
import app.sos.model.SosSendState
import app.sos.repository.ContactSource
import app.sos.repository.SosContactRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SosContactConfigurationViewModel(
    val sosContactRepository: SosContactRepository,
    private val phoneContactSource: ContactSource,
    @JvmField
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    @JvmField
    val contactPhoneState = MutableLiveData<String>()
    @JvmField
    val contactNameState = MutableLiveData<String>()
    /**
     * Both switches start checked.
     */
    @JvmField
    val callChecked = MutableLiveData(true)
    @JvmField
    val smsChecked = MutableLiveData(true)

    /**
     * Results of the form's name and number checks.
     */
    @JvmField
    val nameState = MutableLiveData<ContactNameState>()
    @JvmField
    val numberState = MutableLiveData<ContactNumberState>()

    /**
     * Only ContactNameState.Invalid maps to SosContactsState.Empty, and every other name state
     * maps to Loaded. Nothing is emitted until nameState gets a value.
     */
    private val nameErrorState = nameState.map {
        if (it == ContactNameState.Invalid) SosContactsState.Empty else SosContactsState.Loaded
    }
    @JvmField
    val nameErrorStateLive: LiveData<SosContactsState> = nameErrorState
    /**
     * Null while a new contact is being added.
     */
    @JvmField
    var editedContactId: Int? = null

    val contactSaveEvent = MutableLiveData<SosSendState>()
    /**
     * The save state, or the number check's error while the number is empty or invalid.
     */
    @JvmField
    val numberErrorStateLive: LiveData<SosSendState> = MediatorLiveData<SosSendState>().apply {
        // Whichever source changed last decides the value, so a save event replaces a number error
        // and a later number check replaces a save state. The sources are followed only while this
        // LiveData has an active observer.
        addSource(contactSaveEvent) { value = it }
        addSource(numberState) {
            // Empty and Invalid become their send-state errors, and any other number state resets
            // the field to Idle.
            value = when (it) {
                ContactNumberState.Empty -> SosSendState.EmptyNumber
                ContactNumberState.Invalid -> SosSendState.InvalidNumber
                else -> SosSendState.Idle
            }
        }
    }

    val closeScreenEvent = MutableLiveData<Boolean>()
    val closeScreenEventLive: LiveData<Boolean> = closeScreenEvent

    /**
     * A new contact is assumed until the fragment reports otherwise.
     */
    val newContactState = MutableLiveData(true)
    @JvmField
    val newContactStateLive: LiveData<Boolean> = newContactState

    @JvmField
    val deleteConfirmationEvent = MutableLiveData<OneShotEvent<Map<Int, String>>>()
    val deleteConfirmationEventLive: LiveData<OneShotEvent<Map<Int, String>>> =
        deleteConfirmationEvent

    @JvmField
    val saveResultEvent = MutableLiveData<OneShotEvent<SosPermissionState>>()
    val saveResultEventLive: LiveData<OneShotEvent<SosPermissionState>> = saveResultEvent

    private val phoneContacts = MutableLiveData<List<CallContact>>()
    val phoneContactsLive: LiveData<List<CallContact>> = phoneContacts

    val tutorialModeFlag = MutableLiveData<Boolean>(false)
    /**
     * Setting the flag to the value it already holds does not emit again here, though the
     * permission switchMaps below read tutorialModeFlag directly.
     */
    val tutorialModeFlagLive: LiveData<Boolean> =
        tutorialModeFlag.distinctUntilChanged()

    @JvmField
    val smsPermissionState = MutableLiveData<Boolean>()
    /**
     * In tutorial mode this always shows true and hides smsPermissionState. Leaving tutorial
     * mode exposes the real state again.
     */
    val smsPermissionStateLive: LiveData<Boolean> =
        tutorialModeFlag.switchMap { isTutorial ->
            if (isTutorial) MutableLiveData(true)
            else smsPermissionState
        }

    val callPermissionState = MutableLiveData<Boolean>()
    @JvmField
    val callPermissionStateLive: LiveData<Boolean> =
        tutorialModeFlag.switchMap { isTutorial ->
            if (isTutorial) MutableLiveData(true)
            else callPermissionState
        }

    /**
     * Returns the Job so a caller can wait for or cancel the save. The Job is also cancelled when
     * viewModelScope is cleared.
     */
    fun launchContactUpdate(
        contact: SosContactEntity
    ): Job = viewModelScope.launch(dispatcher) {
        updateContactCoroutine(this@SosContactConfigurationViewModel, contact)
    }

    /**
     * A false value does nothing, so phoneContacts keeps whatever it held before.
     */
    fun loadPhoneContactsIfGranted(hasPermission: Boolean) {
        if (hasPermission) {
            // Launched without the injected dispatcher, so it runs on viewModelScope's main
            // dispatcher, where assigning phoneContacts.value directly is allowed.
            viewModelScope.launch {
                phoneContacts.value = phoneContactSource.getContacts()
            }
        }
    }
}
