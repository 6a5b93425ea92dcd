/*
 * Builds and starts a three-step tutorial on the contacts screen, moving from the contact list to
 * the counter and then to the add button. It first nudges the add button's bounds. It stores the
 * controller on the fragment so finishTutorial can reach it, and it gives the controller
 * finishTutorial as its end action. When the fragment has no context, nothing is built or stored,
 * but the button bounds are still changed.
 */
package app.sos.contact

import app.tutorial.ui.FocusShape
import app.tutorial.ui.HintLocation
import app.tutorial.ui.TutorialController
import app.tutorial.ui.TutorialStep
import br.com.cybenia.obasos.R

internal class SetupTutorialLambda(
    private val fragment: SosContactsFragment,
) {
    
    operator fun invoke() {
        // Aguarda o layout estar pronto
        var renderCount = 0
        // The loop stops as soon as the list has a child or the counter reaches 20, whichever
        // comes first.
        while (fragment.binding.contactList.childCount == 0 && renderCount < 20) {
            renderCount++
        }

        // Ajusta visualmente o FAB
        fragment.binding.addButton.top = (fragment.binding.addButton.top * 0.82).toInt()
        // Different factors on each edge: a top of 1000 and a bottom of 1200 become 820 and 1020.
        // That shifts the button up by 180 and keeps its height of 200, while other positions
        // change the height.
        fragment.binding.addButton.bottom = (fragment.binding.addButton.bottom * 0.85).toInt()

        // Only the first step hides what came before, and only the last is marked lastStep. Each
        // tag is what finishTutorial logs for the step in view when the tutorial ends.
        fragment.context?.let { ctx ->
            val steps = arrayListOf(
                TutorialStep(
                    context = ctx,
                    layoutInflater = fragment.layoutInflater,
                    anchor = fragment.binding.contactList,
                    hintText = fragment.getString(R.string.sos_contacts_tutorial_list_target_hint),
                    hintLocation = HintLocation.HintBottom,
                    focusShapeType = FocusShape.RectFocus,
                    tag = ctx.getString(R.string.tutorial_contact_list),
                    hidePrevious = true,
                ),
                TutorialStep(
                    context = ctx,
                    layoutInflater = fragment.layoutInflater,
                    anchor = fragment.binding.counterText,
                    hintText = fragment.getString(R.string.sos_contacts_tutorial_counter_target_hint),
                    hintLocation = HintLocation.HintSide,
                    focusShapeType = FocusShape.CircleFocus,
                    tag = ctx.getString(R.string.tutorial_contact_count),
                    hidePrevious = false,
                ),
                TutorialStep(
                    context = ctx,
                    layoutInflater = fragment.layoutInflater,
                    anchor = fragment.binding.addButton,
                    hintText = fragment.getString(R.string.sos_contacts_tutorial_add_target_hint),
                    hintLocation = HintLocation.HintTop,
                    focusShapeType = FocusShape.CircleFocus,
                    tag = ctx.getString(R.string.tutorial_contact_add),
                    hidePrevious = false,
                    lastStep = true,
                ),
            )

            val tutorial = TutorialController(
                activity = fragment.requireActivity(),
                tutorialTargets = steps,
                startAction = null,
                endAction = { fragment.finishTutorial() },
            )

            // This is set before start, so a pause during the tutorial finds an initialized
            // controller.
            fragment.tutorial = tutorial
            tutorial.start()
        }
    }
}
