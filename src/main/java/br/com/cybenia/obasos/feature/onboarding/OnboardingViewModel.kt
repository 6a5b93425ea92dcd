package br.com.cybenia.obasos.feature.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tutorial.ui.OneShotEvent

/**
 * The activity observes pageStepEvent through EventObserver; mutablePageStepEvent holds the
 * OneShotEvent values.
 */
class OnboardingViewModel : ViewModel() {

    val mutablePageStepEvent = MutableLiveData<OneShotEvent<Int>>()

    val pageStepEvent: LiveData<OneShotEvent<Int>> = mutablePageStepEvent
}
