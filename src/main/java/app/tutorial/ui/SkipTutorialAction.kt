package app.tutorial.ui

class SkipTutorialAction(
    private val tutorial: TutorialController,
    private val target: TutorialStep,
) : () -> Unit {
    override fun invoke() {
        // currentTarget is set before sequence.finish(), so it already names this step during that
        // call.
        tutorial.currentTarget = target
        tutorial.sequence.finish()
    }
}
