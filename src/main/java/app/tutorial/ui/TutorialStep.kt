/*
 * Builds one tutorial step: an inflated overlay layout holding a hint, and a Spotlight target
 * centred on an anchor view. The constructor does all the work, reading the anchor's size and
 * window position. The anchor must therefore be laid out first; otherwise its width and height are
 * 0 and the shape has zero size. TutorialController collects each step's showcase and later wires
 * the layout's next, back and skip buttons.
 */
package app.tutorial.ui

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import app.sos.contact.binding.TutorialBinding
import br.com.cybenia.obasos.R
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape

class TutorialStep(
    context: Context,
    layoutInflater: LayoutInflater,
    anchor: View,
    hintText: String,
    hintLocation: HintLocation,
    focusShapeType: FocusShape,
    val tag: String = "",
    val hidePrevious: Boolean = false,
    val lastStep: Boolean = false,
    @JvmField
    val onNext: (() -> Unit)? = null,
    @JvmField
    val onBack: (() -> Unit)? = null,
) {
    /**
     * Inflated once per step. It becomes this target's overlay, and TutorialController.start wires
     * its buttons.
     */
    var layout: TutorialBinding = TutorialBinding.inflate(layoutInflater)
    var showcase: Target

    init {
        val displayMetrics = context.resources.displayMetrics
        // INVISIBLE rather than GONE, so the back button still keeps its space in the layout.
        if (hidePrevious) layout.backButton.visibility = View.INVISIBLE
        // NextStepAction finishes the sequence rather than advancing when lastStep is true,
        // matching this label.
        if (lastStep) layout.nextButton.text =
            context.getString(R.string.sos_tutorial_finish_uppercase)


        // Each location reveals one of three hint cards and sets that card's text.
        when (hintLocation) {
            HintLocation.HintTop -> {
                layout.apply {
                    cardBottom.visibility = View.VISIBLE
                    bottomHintText.text = hintText
                }
            }

            HintLocation.HintBottom -> {
                layout.apply {
                    cardMiddle.visibility = View.VISIBLE
                    middleHintText.text = hintText
                }
            }

            HintLocation.HintSide -> {
                layout.apply {
                    cardTop.visibility =
                        View.VISIBLE
                    topHintText.text = hintText
                }
            }
        }

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val shape: Shape =
            when (focusShapeType) {
                // The radius is the width × 0.55, both in pixels, so the circle just covers its
                // anchor. For example, an anchor 100 px wide gives 55.
                FocusShape.CircleFocus -> Circle(anchor.width * .55f)
                // Height and width grow by 5 percent, and the corner radius is 15 dp converted to
                // pixels. For example, a 100×40 px anchor at density 3 gives a 42 by 105 rectangle
                // with radius 45.
                FocusShape.RectFocus -> RoundedRectangle(
                    anchor.height * 1.05f,
                    anchor.width * 1.05f,
                    displayMetrics.density * 15f
                )
            }

        val targetBuilder = Target.Builder()
        // The highlight is centred on the anchor's position within the window
        val windowLocation = IntArray(2)
        // For example, an anchor at window position (20, 300) sized 100×40 px gives the centre
        // point (70, 320).
        anchor.getLocationInWindow(windowLocation)
        targetBuilder.setAnchor(PointF(
            windowLocation[0] + anchor.width / 2f,
            windowLocation[1] + anchor.height / 2f
        ))
        targetBuilder.setShape(shape)
        targetBuilder.setOverlay(layout.root)
        this.showcase = targetBuilder.build()

    }
}
