package app.sos.contact

/**
 * Some permission was refused, so the permissions message replaces the SOS content. The permission
 * list is ignored.
 */
class OnPermissionsDeniedAction(private val owner: SosMainFragment) : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        owner.viewModel._hasPermissions.value = false
    }
}
