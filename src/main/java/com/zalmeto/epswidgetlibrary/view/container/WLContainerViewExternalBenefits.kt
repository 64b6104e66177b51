/*
 * A variant card for WLContainerModel that shows an icon, a title, header text and a button
 * labelled with bottomButton. Pressing the button opens an AlertDialog holding a
 * WLContainerViewExternalBenefitsPopUp configured from the model that was last passed to
 * updateData. updateData stores that model in dataModel, so a press before the first updateData
 * throws UninitializedPropertyAccessException. Child views are sent into llContainerView as in
 * WLContainerView.
 */
package com.zalmeto.epswidgetlibrary.view.container

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetContainerViewExternalBenefitsBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class WLContainerViewExternalBenefits @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WLWidget<WLContainerModel>(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegateForCustomView(WidgetContainerViewExternalBenefitsBinding::class.java, context, this)
    private var contentContainer: LinearLayout? = null
    var listener: WLContainerViewExternalBenefitsListener? = null
    /**
     * Set on each updateData call and read when the pop-up opens.
     */
    lateinit var dataModel: WLContainerModel

    init {
        binding.btnPopUp.setOnClickListener { v ->
            displayPopUp(v)
        }

        binding.rlContainerViewTop.visibility = View.GONE
        // Raw pixels, not dp.
        binding.txtvContainerViewTitle.compoundDrawablePadding = 15
        // Nothing in this class shows vContainerViewBottom again; applyGlobalTheme shows only the
        // bottom text inside it.
        binding.vContainerViewBottom.visibility = View.GONE
    }

    override fun updateData(dataModel: WLContainerModel) {
        this.dataModel = dataModel

        with(binding) {
            // The icon string is never used for the image here; it only counts toward the
            // empty-top check below.
            when (dataModel.iconImage != null) {
                true -> { imgvContainerViewIcon.setImageDrawable(dataModel.iconImage) }
                else -> imgvContainerViewIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ultravpn_72px)
                )
            }

            // Top
            if (dataModel.title.isEmpty() && dataModel.icon.isEmpty()) {
                // As in WLContainerView, only a later applyGlobalTheme shows the row again, and
                // margin and padding stay zeroed.
                rlContainerViewTop.visibility = View.GONE
                (llContainerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                externalBenefitsContainerView.setPadding(0, 0, 0, 0)
            }
            txtvContainerViewTitle.text = dataModel.title
            // A null headerText leaves the text empty.
            txtvContainerViewHeaderText.text = dataModel.headerText
            btnPopUp.text = dataModel.bottomButton
        }
    }

    private fun displayPopUp(v: View) {
        // A new pop-up view and dialog are built on every press, so each one shows the current
        // dataModel.
        val wlPopUIPersonalBenefitsView: WLContainerViewExternalBenefitsPopUp = WLContainerViewExternalBenefitsPopUp(context)
        wlPopUIPersonalBenefitsView.configure(dataModel)
        val builder = AlertDialog.Builder(context)
        val dialog = builder
            .setView(wlPopUIPersonalBenefitsView)
            .create()

        // If the pop-up layout has no btnClose, the dialog can only be closed in the AlertDialog's
        // own ways, such as back or a tap outside.
        wlPopUIPersonalBenefitsView.findViewById<AppCompatImageButton>(R.id.btnClose)?.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }

    override fun applyGlobalTheme() {
        with(binding) {
            rlContainerViewTop.visibility = View.VISIBLE
            txtvContainerViewBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Same routing as WLContainerView: the first child goes here and later ones go into
     * llContainerView, once it is found as a LinearLayout.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        contentContainer?.addView(child, index, params)?: run {
            super.addView(child, index, params)
            contentContainer = findViewById<View>(R.id.llContainerView) as? LinearLayout
        }
    }

    override fun getRootView(): ViewGroup = this

   interface WLContainerViewExternalBenefitsListener {
        fun onExternalBenefitsClicked(actionType: WLContainerActionType)
    }
}
