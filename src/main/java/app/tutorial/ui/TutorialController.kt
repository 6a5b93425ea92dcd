/*
 * Runs a Spotlight tutorial over a list of TutorialStep objects. The constructor gathers each
 * step's showcase target in list order and builds one Spotlight with a shared colour, timing and
 * start/end listener. start must be called to show the overlay. It also hooks each step's next,
 * back and skip buttons to actions that update currentTarget and move the shared sequence.
 */
package app.tutorial.ui

import android.app.Activity
import android.view.animation.DecelerateInterpolator
import br.com.cybenia.obasos.R
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target

class TutorialController(
    activity: Activity,
    private val tutorialTargets: List<TutorialStep>,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
) {
    var sequence: Spotlight
    /**
     * The step actions set this to the step whose button was pressed; NextStepAction sets it to
     * null on the last step.
     */
    var currentTarget: TutorialStep? = null
    var highlightTargets: MutableList<Target> = mutableListOf()

    init {
        for (step in tutorialTargets) {
            highlightTargets.add(step.showcase)
        }

        val builder = Spotlight.Builder(activity)
        // An empty step list fails here with IllegalArgumentException before any Spotlight is
        // built.
        require(highlightTargets.isNotEmpty()) { "targets should not be empty. " }
        builder.setTargets(highlightTargets)
        builder.setBackgroundColorRes(R.color.tutorial_background_color)
        builder.setDuration(1000L)
        builder.setAnimation(DecelerateInterpolator(2f))
        builder.setOnSpotlightListener(DualActionListener(startAction, endAction))

        // Overlay view that darkens the screen around the highlighted targets
        sequence = builder.build()
    }

    fun start() {
        // Fades the overlay from transparent to opaque with the sequence's duration and
        // interpolator, then shows the first step.
        sequence.start()
        // Every step's buttons are wired at once, not as each step appears. Each action gets this
        // controller so it can move the sequence.
        for (step in tutorialTargets) {
            step.layout.nextButton.setOnClickListener(
                NextClickListener(
                    step,
                    NextStepAction(
                        step,
                        this
                    )
                )
            )

            step.layout.backButton.setOnClickListener(
                BackClickListener(
                    step,
                    PreviousStepAction(
                        this,
                        step
                    )
                )
            )

            step.layout.skipButton.setOnClickListener(
                RunActionClickListener(
                    SkipTutorialAction(
                        this,
                        step
                    )
                )
            )
        }
    }
}
