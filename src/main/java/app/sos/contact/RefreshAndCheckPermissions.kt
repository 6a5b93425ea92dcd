/*
 * Clears the contact form, then rechecks SOS permissions, requesting them if needed.
 */
package app.sos.contact

class RefreshAndCheckPermissions(private val owner: SosContactConfigurationFragment) : () -> Unit {
    override fun invoke() {
        owner.resetForm()
        owner.checkSosPermission()
    }
}
