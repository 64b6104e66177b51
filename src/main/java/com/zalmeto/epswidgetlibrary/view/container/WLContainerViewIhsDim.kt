/*
 * Shows an optional top row (icon and chevron-marked title), a disclaimer, an optional disclosure
 * block and a bottom text whose icon side, tint and tap action come from the model. init hides the
 * top row, and applyGlobalTheme shows both the top row and the bottom text. Calling it after
 * updateData therefore undoes what updateData hid for an empty title and icon or a missing action
 * type. Taps are reported through the listener field, which may be set after construction.
 */
package com.zalmeto.epswidgetlibrary.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetContainerViewIhsdimBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLContainerViewIhsDim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WLWidget<WLContainerModel>(context, attrs, defStyle) {

    var listener: WLContainerViewIhsDimListener? = null

    private val binding: WidgetContainerViewIhsdimBinding by ViewBindingDelegateForCustomView(
        WidgetContainerViewIhsdimBinding::class.java,
        context,
        this
    )

    private var contentContainer: LinearLayout? = null

    init {
        binding.run {
            rlContainerViewTop.visibility = View.GONE
            txtvContainerViewBottom.visibility = View.VISIBLE
            // The drawable slots are left, top, right, bottom, so the chevron sits in the right
            // slot.
            txtvContainerViewTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chevron,
                0
            )
            txtvContainerViewTitle.compoundDrawablePadding = 15
            vContainerViewBottom.visibility = View.GONE

            // listener is read on each tap, so a null listener makes the tap do nothing.
            rlContainerViewTop.setOnClickListener {
                listener?.onIHsDimTitleClicked()
            }
        }
    }

    override fun getRootView(): ViewGroup =
        this

    override fun updateData(dataModel: WLContainerModel) {
        binding.run {
            // Drawables are looked up by name, and getIdentifier returns 0 when no drawable has
            // that name; the same holds for iconResId below.
            imgvContainerViewIcon.setImageResource(
                context.resources.getIdentifier(
                    dataModel.icon,
                    "drawable",
                    context.packageName
                )

            )
            val iconResId = resources.getIdentifier(
                dataModel.bottomButtonIcon,
                "drawable",
                context.packageName
            )


            txtvContainerViewBottom.run {
                // The bottom text and its icon share bottomButtonColor.
                setTextColor(dataModel.bottomButtonColor)

                if (dataModel.bnplTitle.isNotEmpty() &&
                    dataModel.bnplDetail.isNotEmpty()
                ) {
                    // The disclosure block needs both bnplTitle and bnplDetail; if either is
                    // empty, the whole block is hidden.
                    llContainerViewDisclosure.visibility = VISIBLE
                    txtvContainerViewDisclosureTitle.text = dataModel.bnplTitle
                    txtvContainerViewDisclosureDetail.text = dataModel.bnplDetail
                } else {
                    llContainerViewDisclosure.visibility = GONE
                }

                when (dataModel.bottomButtonType) {
                    WLContainerButtonType.LEFT -> {
                        // compoundDrawables index 0 is left and index 2 is right. When iconResId
                        // is 0 the slot is empty, so the ?. call skips the tint.
                        setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                        compoundDrawables[0]?.setTint(dataModel.bottomButtonColor)
                    }
                    WLContainerButtonType.RIGHT -> {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0)
                        compoundDrawables[2]?.setTint(dataModel.bottomButtonColor)
                    }
                    // With no button type, the bottom divider is hidden (as init already did), and
                    // the bottom text keeps whatever drawables it had before.
                    null -> vContainerViewBottom.visibility = GONE
                }

                // setOnClickListener yields Unit, so the elvis branch runs only when
                // bottomButtonActionType is null, and that branch hides the bottom text.
                dataModel.bottomButtonActionType?.let { actionType ->
                    setOnClickListener {
                        listener?.onBottomIhsDimTextClicked(actionType)
                    }
                } ?: this.apply {
                    visibility = GONE
                }
            }

            // The top row is hidden, and the inner container's margins and the root padding
            // cleared, only when both title and icon are empty. The cast requires llContainerView
            // to have margin layout params.
            if (dataModel.title.isEmpty() && dataModel.icon.isEmpty()) {
                rlContainerViewTop.visibility = View.GONE
                (llContainerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
                rootContainer.setPadding(0, 0, 0, 0)

            }
            txtvContainerViewTitle.text = dataModel.title
            txtvContainerViewTitle.typeface = FontsettingsTypeface.boldTypeFace(context)

            txtvContainerViewDisclaimer.text = dataModel.disclaimer
            txtvContainerViewDisclaimer.typeface = FontsettingsTypeface.clearTypeFace(context)
            txtvContainerViewBottom.text = dataModel.bottomButton
        }
    }

    // The first child is the inflated layout; later children go into its inner container.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        if (this.contentContainer == null) {
            super.addView(child, index, params)
            val contentContainer: View? = findViewById(R.id.llContainerView)
            if (contentContainer is LinearLayout) {
                this.contentContainer = contentContainer
            }
        } else {
            contentContainer?.addView(child, index, params)
        }
    }

    override fun applyGlobalTheme() {
        binding.run {
            rlContainerViewTop.visibility = View.VISIBLE
            txtvContainerViewBottom.visibility = View.VISIBLE
        }
    }

    interface WLContainerViewIhsDimListener {
        fun onBottomIhsDimTextClicked(actionType: WLContainerActionType)
        fun onIHsDimTitleClicked()
    }
}
