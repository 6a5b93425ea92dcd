package br.com.cybenia.obasos.feature.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tutorial.ui.OneShotEvent

/**
 * The activity observes pageSelection through EventObserver; mutablePageSelection holds the
 * OneShotEvent values.
 */
class OnboardingViewModel : ViewModel() {

    val mutablePageSelection = MutableLiveData<OneShotEvent<Int>>()

    val pageSelection: LiveData<OneShotEvent<Int>> = mutablePageSelection
}
