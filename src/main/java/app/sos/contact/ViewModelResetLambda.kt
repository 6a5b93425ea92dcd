/*
 * Cancels the SOS through the main fragment's view model when invoked.
 */
package app.sos.contact

class ViewModelResetLambda(private val fragment: SosMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().cancelSos()
    }

}
