/*
 * Ends the tutorial on the main fragment through finishTutorial when invoked.
 */
package app.sos.contact

class TutorialDismissLambda(private val fragment: SosMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishTutorial()
    }

}
