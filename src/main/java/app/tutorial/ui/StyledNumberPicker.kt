/*
 * NumberPicker whose text field uses the app's subtitle1 size and primary colour, applied as the
 * field is added.
 */
package app.tutorial.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import br.com.cybenia.obasos.R

class StyledNumberPicker(context: Context) : NumberPicker(context) {

    /**
     * Children that are not EditText pass through unchanged. getDimension already returns pixels,
     * so the size is set in PX; an SP unit would scale it a second time.
     */
    private fun styleEditText(child: View) {
        if (child is EditText) {
            with(child) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@StyledNumberPicker.context.resources.getDimension(R.dimen.subtitle1))
                setTextColor(this@StyledNumberPicker.context.getColor(R.color.color_primary))
            }
        }
    }

    /**
     * All three addView overloads are overridden so the field is styled whichever one adds it.
     */
    override fun addView(child: View) {
        super.addView(child)
        styleEditText(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        styleEditText(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        styleEditText(child)
    }
}
