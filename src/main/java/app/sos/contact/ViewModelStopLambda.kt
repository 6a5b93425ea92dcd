/*
 * Calls cancelSos on the main fragment's view model when invoked.
 */
package app.sos.contact

class ViewModelStopLambda(private val fragment: SosMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().cancelSos()
    }

}
