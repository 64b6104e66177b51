/*
 * A button widget whose text view stays hidden until applyGlobalTheme makes it visible. updateData
 * sets its text, color, enabled state, optional icon, background and click listener from a
 * WLButtonModel. The icon is looked up by resource name at runtime.
 */
package com.zalmeto.epswidgetlibrary.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetButtonViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class WLButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLButtonModel>(context, attrs, defStyleAttr) {

    private val binding: WidgetButtonViewBinding by ViewBindingDelegateForCustomView(
        WidgetButtonViewBinding::class.java, context, this
    )

    init {
        binding.buttonText.visibility = GONE
    }

    override fun updateData(dataModel: WLButtonModel) {
        binding.buttonText.apply {
            text = dataModel.text
            setTextColor(dataModel.textColor)
            isEnabled = dataModel.isEnabled

            // getIdentifier returns 0 when no drawable has this name, an empty icon string
            // included. The block below is then skipped, and any compound drawable set earlier
            // stays in place.
            val drawableId = this@WLButtonView.resources.getIdentifier(
                dataModel.icon, "drawable", this@WLButtonView.context.packageName
            )
            if (drawableId > 0) {
                when (dataModel.iconType) {
                    WLButtonIconType.LEFT -> {
                        setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
                        // Index 0 of compoundDrawables is the left slot and index 2 the right
                        // slot, matching the position passed just above. The model's color int is
                        // applied as the tint without change.
                        compoundDrawables[0].setTint(dataModel.iconColor)
                    }
                    WLButtonIconType.RIGHT -> {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
                        compoundDrawables[2].setTint(dataModel.iconColor)
                    }
                    null -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // backgroundColor is used as a drawable resource id, not as a color value.
            background = ContextCompat.getDrawable(this@WLButtonView.context, dataModel.backgroundColor)
            setOnClickListener(dataModel.onClickListener)
        }
    }

    override fun applyGlobalTheme() {
        binding.buttonText.visibility = VISIBLE
    }

    override fun getRootView(): ViewGroup = binding.root
}
