/*
 * Holds the state behind the SOS screen: one stored SOS state tracked by id, the contact list (a
 * single fixed contact in tutorial mode), the phone's readiness and the permission flag, all
 * exposed as LiveData. Changes to the stored call state drive the countdown timer through
 * sosState. launchSos and cancelSos write to the repositories on the injected dispatcher.
 * Connection state, permissions, contacts and the tutorial flag feed one mediator that yields the
 * start-screen state, and one-time UI signals are wrapped in OneShotEvent.
 */
package br.com.cybenia.obasos.feature.sos

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.tutorial.ui.OneShotEvent
import app.data.model.SosContactEntity
import app.data.model.SosStateEntity
import app.sos.contact.sendSosCoroutine
import app.sos.contact.setStartSosStateCoroutine
import app.sos.contact.SosEventObserver
import app.sos.contact.SosFlagObserver
import app.sos.contact.SosListObserver
import app.sos.contact.SosToggleObserver
import app.sos.model.SosInfo
import app.sos.model.SosPhoneState
import app.sos.model.SosStartState
import app.sos.repository.AnalyticsTracker
import app.sos.repository.DeviceStateSource
import app.sos.repository.SosCallQueueRepository
import app.sos.repository.SosContactRepository
import app.sos.repository.SosStateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SosViewModel(
    val sosStateRepository: SosStateRepository,
    val sosCallQueueRepository: SosCallQueueRepository,
    private val sosContactRepository: SosContactRepository,
    val analyticsTracker: AnalyticsTracker,
    private val deviceStateSource: DeviceStateSource,
    @JvmField
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Must be assigned before sosState sees a call state of -1 outside tutorial mode, and before
     * stopTimer or onCleared runs, because each of them reads it and an unassigned lateinit
     * throws.
     */
    lateinit var sosTimer: CountDownTimer
    var timeoutMillis: Long? = 20000L
    /**
     * While tutorial mode is on, this is the only contact, and no stored contacts are read.
     */
    private val tutorialContact =
        SosContactEntity(100, "Tutorial 1", "123456798", true, true, 100)

    val _sosStateId = MutableLiveData<Int>()
    val sosStateId: LiveData<Int> = _sosStateId

    private val _tutorialMode = MutableLiveData<Boolean>()
    @JvmField
    val tutorialMode: LiveData<Boolean> = _tutorialMode.distinctUntilChanged()

    @JvmField
    val sosContacts = _tutorialMode.switchMap {
        if (it) {
            MutableLiveData(listOf(tutorialContact))
        } else {
            sosContactRepository.observeAll()
        }
    }

    // A call state of -1 starts the countdown (or only posts 15 seconds left in tutorial mode), 0 stops it
    @JvmField
    val sosState = _sosStateId.switchMap {
        sosStateRepository.observeById(it)
    }.map { sos ->
        if (sos != null && sos.callState == -1) {
            if (_tutorialMode.value == true) {
                _secondsLeft.postValue(15L)
            } else {
                sosTimer.start()
            }
        } else if (sos != null && sos.callState == 0) {
            stopTimer()
        }
        // The state passes through unchanged. The side effects above run only while sosState
        // has an active observer.
        return@map sos
    }

    @JvmField
    val hasCallContacts =
        sosContacts.switchMap { list -> MutableLiveData(list.any { it.callContact }) }

    @JvmField
    val hasSmsContacts =
        sosContacts.switchMap { list -> MutableLiveData(list.any { it.smsContact }) }

    @JvmField
    val noContacts = sosContacts.map {
        it.isEmpty()
    }

    @JvmField
    val _openSettings = MutableLiveData<OneShotEvent<Boolean>>()
    val openSettings: LiveData<OneShotEvent<Boolean>> = _openSettings

    private val _timerStopped = MutableLiveData<OneShotEvent<Boolean>>()
    val timerStopped: LiveData<OneShotEvent<Boolean>> = _timerStopped

    @JvmField
    val _finish = MutableLiveData<OneShotEvent<Boolean>>()
    val finish: LiveData<OneShotEvent<Boolean>> = _finish

    @JvmField
    val _showNoContactsDialog = MutableLiveData<OneShotEvent<Boolean>>()
    val showNoContactsDialog: LiveData<OneShotEvent<Boolean>> = _showNoContactsDialog

    val _alertContacts = MutableLiveData<OneShotEvent<SosInfo>>()
    val alertContacts: LiveData<OneShotEvent<SosInfo>> = _alertContacts

    val _secondsLeft = MutableLiveData<Long>()
    @JvmField
    val secondsLeft: LiveData<Long> = _secondsLeft

    val _hasPermissions = MutableLiveData<Boolean>()
    @JvmField
    val hasPermissions: LiveData<Boolean> = _hasPermissions

    private val _connectionState = MutableLiveData<SosPhoneState>()
    @JvmField
    val connectionState: LiveData<SosPhoneState> = _connectionState

    @JvmField
    val _uiState = MediatorLiveData<SosStartState>().apply {
        addSource(_connectionState, SosEventObserver(this@SosViewModel))
        addSource(_hasPermissions, SosToggleObserver(this@SosViewModel))
        addSource(sosContacts, SosListObserver(this@SosViewModel))
        addSource(tutorialMode, SosFlagObserver(this@SosViewModel))
    }
    /**
     * Consecutive states that are equal by SosStartState's equals are dropped.
     */
    val uiState: LiveData<SosStartState> = _uiState.distinctUntilChanged()

    private val _phoneNotReady = MutableLiveData<OneShotEvent<SosPhoneState>>()
    val phoneNotReady: LiveData<OneShotEvent<SosPhoneState>> = _phoneNotReady

    init {
        // Sets the connection state synchronously, so it holds a value before any observer
        // attaches; assigning .value requires the main thread.
        updateConnectionState()
    }

    override fun onCleared() {
        stopTimer()
    }

    private fun updateConnectionState() {
        // Airplane mode is checked first, so airplane mode on with a ready SIM still gives Active.
        // Finished needs airplane mode off and a ready SIM; anything else is Idle.
        _connectionState.value = if (deviceStateSource.isAirplaneModeOn()) {
            SosPhoneState.Active
        } else if (deviceStateSource.isSimReady()) {
            SosPhoneState.Finished
        } else {
            SosPhoneState.Idle
        }
    }

    fun buildUiState(
        connectionState: LiveData<SosPhoneState>,
        hasPermissions: LiveData<Boolean>,
        sosContacts: LiveData<List<SosContactEntity>>,
        tutorialMode: LiveData<Boolean>
    ): SosStartState {
        // Reads current values only. Unset permissions or contacts count as false, and an empty
        // list gives false. The last argument inverts tutorial mode: true gives false, false gives
        // true, and unset gives false.
        return SosStartState(
            hasPermissions.value ?: false,
            connectionState.value,
            sosContacts.value?.isNotEmpty() ?: false,
            tutorialMode.value?.not() ?: false
        )
    }

    fun launchSos() {
        // Refreshes device state first, so the branch below sees the phone as it is now.
        updateConnectionState()
        // Returns without action while the contact list has no value, which stays the case until
        // sosContacts has an active observer.
        val contacts = sosContacts.value ?: return
        val connectionState = _connectionState.value
        // Only Finished sends. Active and Idle reset the stored states and report the state that
        // blocked sending; a null state does nothing.
        when (connectionState) {
            is SosPhoneState.Finished -> {
                viewModelScope.launch(dispatcher) { sendSosCoroutine(this@SosViewModel, contacts) }
            }
            is SosPhoneState.Active, is SosPhoneState.Idle -> {
                cancelSos()
                _phoneNotReady.postValue(OneShotEvent(connectionState))
            }
            else -> {}
        }
    }

    /**
     * The queue is cleared before both states are reset to 0, and a call state of 0 stops the
     * timer in sosState.
     */
    fun cancelSos() {
        viewModelScope.launch(dispatcher) {
            sosCallQueueRepository.deleteAll()
            updateSosState(this@SosViewModel, 0, 0)
        }
    }

    fun setTutorialMode(tutorialMode: Boolean) {
        // postValue delivers the flag later on the main thread, so the coroutine below may start
        // before sosContacts switches to the tutorial contact.
        _tutorialMode.postValue(tutorialMode)
        if (tutorialMode) {
            viewModelScope.launch(dispatcher) { setStartSosStateCoroutine(this@SosViewModel) }
        }
    }

    fun stopTimer() {
        // The event is posted even if no countdown was running.
        sosTimer.cancel()
        _timerStopped.postValue(OneShotEvent(true))
    }

    companion object {
        suspend fun updateSosState(
            viewModel: SosViewModel,
            smsState: Int,
            callState: Int
        ) {
            // Nothing happens without a state id or a stored state for it.
            val sosStateId = viewModel.sosStateId.value ?: return
            val state = viewModel.sosStateRepository.getSosState(sosStateId) ?: return
            state.let {
                // Keeps the id and both send dates, and replaces only the two states with the
                // given values.
                val newSosState = SosStateEntity(
                    id = it.id,
                    smsState = smsState,
                    smsSendDate = it.smsSendDate,
                    callState = callState,
                    callSendDate = it.callSendDate
                )
                viewModel.sosStateRepository.updateState(newSosState)
            }
        }
    }
}
