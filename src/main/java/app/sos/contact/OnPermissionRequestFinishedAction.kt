package app.sos.contact

/**
 * Clears the loading state set by ObserveViewModelAction. The permission list is ignored.
 */
class OnPermissionRequestFinishedAction(private val owner: SosMainFragment) : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        owner.viewModel._connected.value = false
    }
}
