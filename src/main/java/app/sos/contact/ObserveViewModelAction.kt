package app.sos.contact

import app.tutorial.ui.EventObserver

class ObserveViewModelAction(private val owner: SosFragment) : () -> Unit {
    override fun invoke() {
        // Loading stays on until OnPermissionRequestFinishedAction clears it.
        owner.viewModel.loading.value = true

        owner.updateTutorialMode(withSaving = false)

        // This event starts the listener only when its value is true. phoneStateLambdaEvent below
        // starts it on any event.
        owner.viewModel.phoneStateEvent.observe(owner.viewLifecycleOwner, EventObserver {
            if (it) {
                owner.phoneStateListener()
            }
        })

        owner.viewModel.smsEvent.observe(owner.viewLifecycleOwner, EventObserver(VibrateOnSwitchAction(owner)))

        owner.viewModel.openSettingsEvent.observe(owner.viewLifecycleOwner, EventObserver(OpenSettingsAction(owner)))

        owner.viewModel.permissionsGrantedEvent.observe(owner.viewLifecycleOwner, EventObserver(OnSmsPermissionResultAction(owner)))

        owner.viewModel.countdownState.observe(owner.viewLifecycleOwner, CountdownObserver(owner))

        owner.viewModel.smsStatus.observe(owner.viewLifecycleOwner, SmsStatusObserver(owner))

        owner.viewModel.noContactEvent.observe(owner.viewLifecycleOwner, EventObserver(ShowNoContactDialogAction(owner)))

        owner.viewModel.countdownTutorialState.observe(owner.viewLifecycleOwner, CountdownTutorialObserver(owner))

        owner.viewModel.sosState.observe(owner.viewLifecycleOwner, SosStateObserver(owner))

        owner.viewModel.phoneStateLambdaEvent.observe(owner.viewLifecycleOwner, EventObserver {
            owner.phoneStateListener()
        })
    }
}
