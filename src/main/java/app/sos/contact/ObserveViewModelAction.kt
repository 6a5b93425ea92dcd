package app.sos.contact

import app.tutorial.ui.EventObserver

class ObserveViewModelAction(private val owner: SosMainFragment) : () -> Unit {
    override fun invoke() {
        // Every permission is granted, so the SOS content replaces the permissions message.
        owner.viewModel._hasPermissions.value = true

        owner.updateTutorialMode(false)

        // Closing the SOS screen vibrates and goes back.
        owner.viewModel.finish.observe(owner.viewLifecycleOwner, EventObserver(VibrateAndBackLambda(owner)))

        owner.viewModel.timerStopped.observe(owner.viewLifecycleOwner, EventObserver(VibrateOnTimerStopAction(owner)))

        owner.viewModel.openSettings.observe(owner.viewLifecycleOwner, EventObserver(OpenSettingsAction(owner)))

        owner.viewModel.alertContacts.observe(owner.viewLifecycleOwner, EventObserver(AlertContactsAction(owner)))

        owner.viewModel.secondsLeft.observe(owner.viewLifecycleOwner, CountdownObserver(owner))

        owner.viewModel.sosState.observe(owner.viewLifecycleOwner, SmsStatusObserver(owner))

        owner.viewModel.showNoContactsDialog.observe(owner.viewLifecycleOwner, EventObserver(ShowNoContactDialogAction(owner)))

        owner.viewModel.tutorialMode.observe(owner.viewLifecycleOwner, CountdownTutorialObserver(owner))

        owner.viewModel.uiState.observe(owner.viewLifecycleOwner, SosStateObserver(owner))

        // A phone that is not ready when the countdown ends shows its warning.
        owner.viewModel.phoneNotReady.observe(owner.viewLifecycleOwner, EventObserver(PhoneStateLambda(owner)))
    }
}
