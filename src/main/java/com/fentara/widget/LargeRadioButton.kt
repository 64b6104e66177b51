/*
 * A RelativeLayout that inflates a RadioGroup and fills it with one RadioButton per entry of
 * buttonTexts, using the id at the same position in buttonIds. Once setOnClickListener has been
 * called, each checked change tints the checked button with buttonColor and the rest gray, stores
 * the checked id's resource entry name in selection and passes it to listener.
 */
package com.fentara.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.fentara.R

open class LargeRadioButton @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, details: Int = 0,
        val listener: RadioGroupListener?,
        val buttonTexts: List<SpannableString>?,
        val buttonIds: List<Int>?,
        @ColorInt val buttonColor: Int
) : RelativeLayout(context, attr, details) {

    interface RadioGroupListener {
        fun radioGroupCallback(selection: String)
    }

    /**
     * Holds the resource entry name of the last checked button, so buttonIds must be resource ids
     * or getResourceEntryName throws.
     */
    lateinit var selection: String
    private val scale: Float = context.resources.displayMetrics.density
    /**
     * Resolved on first read, which must come after the inflate in init.
     */
    val radioGroup: RadioGroup by bind(R.id.verification_radiogroup)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_verification_radiogroup, this, true)
        setupRadioButtons()
    }

    override fun callOnClick(): Boolean {
        return radioGroup.callOnClick()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until radioGroup.childCount) {
                val btn = radioGroup.getChildAt(i) as RadioButton
                if (btn.id == checkedId) {
                    val name = resources.getResourceEntryName(checkedId)
                    selection = name
                    btn.buttonTintList = ColorStateList.valueOf(buttonColor)
                } else {
                    btn.buttonTintList = ColorStateList.valueOf(Color.GRAY)
                }
            }
            this.listener?.radioGroupCallback(selection)
        }
    }

    fun setupRadioButtons() {
        if (buttonTexts != null && buttonIds != null) {
            for (btnTxt in buttonTexts) {
                val rb = RadioButton(context)
                rb.text = btnTxt
                // Each buttonIds entry is paired by position; indexOf returns the first equal
                // text, so repeated texts share the earlier id.
                rb.id = buttonIds[buttonTexts.indexOf(btnTxt)]
                // Converts dp to pixels, rounding by adding 0.5 before truncation: at density 2.0,
                // 96 dp gives 192 px.
                rb.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (96 * scale + 0.5f).toInt())

                val dpAsPixels = (8 * scale + 0.5f)
                val rightDpAsPixels = (40 * scale + 0.5f)
                val leftRightDpAsPixels = (24 * scale + 0.5f)

                // Padding is 24 dp left, 8 dp top, 40 dp right and none at the bottom.
                rb.setPadding(leftRightDpAsPixels.toInt(), dpAsPixels.toInt(), rightDpAsPixels.toInt(), 0)
                val params = rb.layoutParams as RelativeLayout.LayoutParams
                rb.layoutParams = params
                // Right-to-left direction puts the radio circle on the right side of the text.
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rb.setButtonDrawable(R.drawable.radio_button_inset)
                rb.buttonTintList = ColorStateList.valueOf(buttonColor)
                rb.background = resources.getDrawable(R.drawable.custom_verification_radio_button_bg_unclicked, null)
                radioGroup.addView(rb)
            }
        }
    }

    // Lazily looks up a child view by id
    fun <T : View> View.bind(res: Int): Lazy<T> {
        // NONE skips locking, so read only on the UI thread; the !! throws if the id is not found.
        return lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(res)!! }
    }
}
