/*
 * Renders a WLContainerModel as a card with an optional top row (icon and title), a disclaimer, an
 * optional disclosure block and a bottom text button whose icon side, tint and click all come from
 * the model. Child views added from XML or code are sent into the inner llContainerView once it
 * can be found, so the card wraps caller content. Clicks go through listener, which is read at
 * click time, so it may be set before or after updateData. updateData can hide the top row but
 * never shows it; only applyGlobalTheme makes it visible.
 */
package com.zalmeto.epswidgetlibrary.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetContainerViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WLWidget<WLContainerModel>(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegateForCustomView(WidgetContainerViewBinding::class.java, context, this)

    /**
     * Stays null until the first addView call; that first child is added to this view itself, and
     * later children go into llContainerView.
     */
    private var contentContainer: LinearLayout? = null

    var listener: WLContainerViewListener? = null

    init {
        binding.rlContainerViewTop.visibility = View.GONE
        binding.txtvContainerViewBottom.visibility = View.VISIBLE
        // listener is read when the click happens, not when the click handler is set here.
        binding.rlContainerViewTop.setOnClickListener { listener?.onTitleClicked() }
    }

    override fun updateData(dataModel: WLContainerModel) {
        with(binding) {
            // getIdentifier returns 0 for an empty or unknown name, and setImageResource(0) leaves
            // the icon empty.
            imgvContainerViewIcon.setImageResource(resources.getIdentifier(dataModel.icon, "drawable", context.packageName))
            // 0 when bottomButtonIcon is empty or unknown; the button then gets no compound
            // drawable, which is why the tint calls below use ?.
            val bottomIconId = resources.getIdentifier(dataModel.bottomButtonIcon, "drawable", context.packageName)
            txtvContainerViewBottom.setTextColor(dataModel.bottomButtonColor)

            // Both texts are needed: bnplTitle "A" with bnplDetail "" hides the whole block.
            if (dataModel.bnplTitle.isNotEmpty() && dataModel.bnplDetail.isNotEmpty()) {
                llContainerViewDisclosure.visibility = View.VISIBLE
                txtvContainerViewDisclosureTitle.text = dataModel.bnplTitle
                txtvContainerViewDisclosureDetail.text = dataModel.bnplDetail
            } else {
                llContainerViewDisclosure.visibility = View.GONE
            }

            // Bottom Button
            vContainerViewBottom.visibility = View.VISIBLE
            // The bottom view is made visible first so that only the null case hides it again.
            // compoundDrawables indexes are left 0, top 1, right 2, bottom 3, matching the side
            // the icon was placed on.
            when (dataModel.bottomButtonType) {
                WLContainerButtonType.LEFT -> {
                    txtvContainerViewBottom.setCompoundDrawablesWithIntrinsicBounds(bottomIconId, 0, 0, 0)
                    txtvContainerViewBottom.compoundDrawables[0]?.setTint(dataModel.bottomButtonColor)
                }
                WLContainerButtonType.RIGHT -> {
                    txtvContainerViewBottom.setCompoundDrawablesWithIntrinsicBounds(0, 0, bottomIconId, 0)
                    txtvContainerViewBottom.compoundDrawables[2]?.setTint(dataModel.bottomButtonColor)
                }
                null -> vContainerViewBottom.visibility = View.GONE
            }
            // This only sets the text's visibility. vContainerViewBottom stays as set by the button type.
            txtvContainerViewBottom.visibility = if (dataModel.bottomButtonActionType == null) View.GONE else View.VISIBLE

            // Top
            if (dataModel.title.isEmpty() && dataModel.icon.isEmpty()) {
                // A later update with a title does not undo this: the top row stays hidden, and
                // the zeroed margin and padding are not restored here.
                rlContainerViewTop.visibility = View.GONE
                (llContainerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                rootContainer.setPadding(0, 0, 0, 0)
            }
            // The click handler is set only for a non-null action type; with null the text is
            // already GONE, so an earlier handler cannot be tapped.
            dataModel.bottomButtonActionType?.let { actionType ->
                txtvContainerViewBottom.setOnClickListener { listener?.onBottomTextClicked(actionType) }
            }
            txtvContainerViewTitle.text = dataModel.title
            txtvContainerViewTitle.typeface = FontsettingsTypeface.boldTypeFace(context)

            // Middle
            txtvContainerViewDisclaimer.text = dataModel.disclaimer
            txtvContainerViewDisclaimer.typeface = FontsettingsTypeface.clearTypeFace(context)
            // Bottom
            txtvContainerViewBottom.text = dataModel.bottomButton
        }
    }

    /**
     * Shows the top row and bottom text whatever the model says, so calling it after updateData
     * undoes the hiding done there.
     */
    override fun applyGlobalTheme() {
        with(binding) {
            rlContainerViewTop.visibility = View.VISIBLE
            txtvContainerViewBottom.visibility = View.VISIBLE
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // addView returns Unit, so the elvis branch runs only when contentContainer is still null.
        contentContainer?.addView(child, index, params)?: run {
            super.addView(child, index, params)
            // If llContainerView is missing or is not a LinearLayout this stays null, and the next
            // child is again added here and the lookup is retried.
            contentContainer = findViewById<View>(R.id.llContainerView) as? LinearLayout
        }
    }

    /**
     * Returns this card instead of the topmost view of the window.
     */
    override fun getRootView(): ViewGroup = this

    /**
     * Callbacks for taps on the top row and on the bottom text, which passes the model's non-null
     * action type.
     */
    interface WLContainerViewListener {
        fun onTitleClicked()
        fun onBottomTextClicked(actionType: WLContainerActionType)
    }
}
