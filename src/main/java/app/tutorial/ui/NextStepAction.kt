package app.tutorial.ui

class NextStepAction(
    private val target: TutorialStep,
    private val tutorial: TutorialController
) : () -> Unit {
    override fun invoke() {
        // On the last step currentTarget becomes null. Other steps record themselves before
        // sequence.next is called.
        if (target.lastStep) {
            tutorial.currentTarget = null
            tutorial.sequence.finish()
        } else {
            tutorial.currentTarget = target
            tutorial.sequence.next()
        }
    }

}
