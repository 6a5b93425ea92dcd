package br.com.cybenia.obasos.feature.sos

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.tutorial.ui.OneShotEvent
import app.data.model.SosCallQueueEntity
import app.sos.contact.SosCountdownTimer
import app.sos.contact.updateSosCallStateCoroutine
import app.sos.repository.SosCallQueueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Drives the SOS call queue from the repository's first entry, spacing successive calls with a
 * countdown timer.
 */
class SosCallQueueViewModel(
    val sosCallQueueRepository: SosCallQueueRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val finishedEvent = MutableLiveData<OneShotEvent<Boolean>>()
    val finishedEventLive: LiveData<OneShotEvent<Boolean>> = finishedEvent

    val dialEvent = MutableLiveData<OneShotEvent<String>>()
    val dialEventLive: LiveData<OneShotEvent<String>> = dialEvent

    val nextCallDelay = MutableLiveData<Long>()
    @JvmField
    val nextCallDelayLive: LiveData<Long> = nextCallDelay

    private val cancelEnabled = MutableLiveData<Boolean>()
    @JvmField
    val cancelEnabledLive: LiveData<Boolean> = cancelEnabled

    lateinit var sosNextCallTimer: CountDownTimer
    var callCount = 0
    @JvmField
    val currentCallState: LiveData<SosCallQueueEntity?> =
        sosCallQueueRepository.observeFirst().switchMap { firstCall ->
            if (firstCall != null) {
                if (!firstCall.started) {
                    // Inside this branch callCount is 1, so the timer gets 5000 ms.
                    if (callCount == 1) {
                        // Timer duration in milliseconds
                        val delay = if (callCount > 0) 5000L
                        else 1L
                        sosNextCallTimer = SosCountdownTimer(this, delay)
                    }
                    // The first call keeps "cancel" disabled. Later calls only switch it from
                    // false to true, and a null value stays null.
                    if (callCount == 0) {
                        cancelEnabled.value = false
                    } else {
                        val cancelEnabledValue = cancelEnabled.value
                        if (cancelEnabledValue != null && !cancelEnabledValue) {
                            cancelEnabled.value = true
                        }
                    }
                    sosNextCallTimer.start()
                    // The entry's state update runs on the injected dispatcher, not on the main
                    // thread.
                    viewModelScope.launch(dispatcher) {
                        updateSosCallStateCoroutine(firstCall, this@SosCallQueueViewModel)
                    }
                    // Counts only entries seen while not yet started.
                    callCount++
                }
                // Started entries still pass through, wrapped so observers receive them.
                MutableLiveData(firstCall)
            } else {
                // A null first entry means the queue is empty. The queue finishes and the wrapper
                // emits no value.
                finishQueue()
                MutableLiveData<SosCallQueueEntity?>()
            }
        }

    override fun onCleared() {
        sosNextCallTimer.cancel()
    }

    /**
     * The timer is cancelled before the one-shot finished event fires.
     */
    fun finishQueue() {
        sosNextCallTimer.cancel()
        finishedEvent.value = OneShotEvent(true)
    }
}
