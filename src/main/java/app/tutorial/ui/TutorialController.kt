package app.tutorial.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import br.com.cybenia.obasos.R

/**
 * Builds the highlight sequence once, in init. start() must be called to show it and to wire each
 * step's buttons.
 */
class TutorialController(
    activity: Activity,
    private val tutorialTargets: List<TutorialStep>,
    firstAction: (() -> Unit)? = null,
    secondAction: (() -> Unit)? = null,
) {
    var sequence: b.a.a.d_2
    var currentTarget: TutorialStep? = null
    var highlightTargets: MutableList<b.a.a.g_2> = mutableListOf()

    init {
        // The highlight targets keep the order of tutorialTargets.
        for (step in tutorialTargets) {
            highlightTargets.add(step.showcase)
        }

        val builder = b.a.a.d_2.a(activity)
        // An empty step list throws IllegalArgumentException here, before the builder receives any
        // targets.
        require(highlightTargets.isNotEmpty()) { "targets should not be empty. " }
        builder.a = highlightTargets.toTypedArray()
        builder.d = builder.f.getColor(R.color.tutorial_background_color)
        builder.b = 1000L
        builder.c = DecelerateInterpolator(2f)
        builder.e = DualActionListener(firstAction, secondAction)

        // Overlay view that darkens the screen around the highlighted targets
        val spotlightView = b.a.a.a(builder.f, null, 0, builder.d)
        val targets = requireNotNull(builder.a) { "targets should not be null. " }
        val container = builder.f.window.decorView as ViewGroup
        sequence = b.a.a.d_2(spotlightView, targets, builder.b, builder.c, container, builder.e, null)
    }

    fun start() {
        val spotlightView = sequence.b
        val fadeInListener = b.a.a.e_2(sequence)
        // Fades the overlay from transparent to opaque with the sequence's duration and
        // interpolator. fadeInListener receives the animation events.
        val animator = ObjectAnimator.ofFloat(spotlightView, "alpha", 0f, 1f)
        animator.setDuration(sequence.d)
        animator.setInterpolator(sequence.e)
        animator.addListener(fadeInListener)
        animator.start()
        // Each step gets its own listeners that capture that step. Calling start() twice starts
        // another fade and replaces these listeners.
        for (step in tutorialTargets) {
            step.layout.skipButton.setOnClickListener(
                ResetAndRunClickListener(
                    step,
                    NextStepAction(
                        step,
                        this
                    )
                )
            )

            step.layout.nextButton.setOnClickListener(
                CancelAndRunClickListener(
                    step,
                    PreviousStepAction(
                        this,
                        step
                    )
                )
            )

            step.layout.previousButton.setOnClickListener(
                RunActionClickListener(
                    JumpToStepAction(
                        this,
                        step
                    )
                )
            )
        }
    }
}
