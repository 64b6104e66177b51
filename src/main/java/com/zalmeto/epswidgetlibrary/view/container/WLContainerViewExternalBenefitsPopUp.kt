/*
 * Shows an icon, two description texts and up to two buttons whose taps open a URL from the model
 * through an ACTION_VIEW intent. The popup section is hidden in init, shown only by
 * applyGlobalTheme and can be hidden again by updateData, so whichever of these runs last decides
 * what shows. Children added after the inflated layout are forwarded into that layout's inner
 * LinearLayout.
 */
package com.zalmeto.epswidgetlibrary.view.container

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetContainerViewExternalBenefitsPopupBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class WLContainerViewExternalBenefitsPopUp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WLWidget<WLContainerModel>(context, attrs, defStyle) {

    var listener: WLContainerViewExternalBenefitsPopUpListener? = null

    private val binding: WidgetContainerViewExternalBenefitsPopupBinding by ViewBindingDelegateForCustomView(
        WidgetContainerViewExternalBenefitsPopupBinding::class.java,
        context,
        this
    )

    /**
     * Inner LinearLayout that receives forwarded children; it stays null until addView has found
     * it inside the first child.
     */
    private var contentContainer: LinearLayout? = null

    init {
        binding.externalBenefitsContainerViewPopUp.visibility = View.GONE
        binding.popUpDescriptionOne.compoundDrawablePadding = 15
        binding.popUpDescriptionTwo.compoundDrawablePadding = 15
    }

    override fun getRootView(): ViewGroup =
        this

    override fun updateData(dataModel: WLContainerModel) {

        // A model without its own drawable falls back to a drawable packaged in the library's
        // resources.
        if (dataModel.iconImage != null) {
            binding.imgvContainerViewIcon.setImageDrawable(dataModel.iconImage)
        } else {
            binding.imgvContainerViewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ultravpn_72px
                    )
            )
        }
        // Visibility is only ever set to GONE here; nothing in this class sets the buttons visible
        // again.
        if (dataModel.popUpCallToActionTextOne == null) {
            binding.btnCalltoActionOne.visibility = View.GONE
        }
        if (dataModel.popUpCallToActionTextTwo == null) {
            binding.btnCalltoActionTwo.visibility = View.GONE
        }
        // Nullable descriptions count as empty only when they are non-null. If popUpDescriptionOne
        // is null, null == true is false, so the section and its padding are left as they were.
        if (dataModel.popUpDescriptionOne?.isEmpty() == true
                && dataModel.icon.isEmpty() && dataModel.popUpDescriptionTwo?.isEmpty() == true
        ) {
            binding.externalBenefitsContainerViewPopUp.visibility = View.GONE
            binding.rootContainer.setPadding(0, 0, 0, 0)
        }
        // Each call replaces the previous click listener. The URL is read from the model captured
        // by this call, and Uri.parse turns it into the intent's data.
        binding.btnCalltoActionOne.setOnClickListener {
            val destinationUrl = dataModel.popUpDestinationUrlOne
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(destinationUrl)
            context.startActivity(intent)
        }
        binding.btnCalltoActionTwo.setOnClickListener {
            val destinationUrl = dataModel.popUpDestinationUrlTwo
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(destinationUrl)
            context.startActivity(intent)
        }
        binding.popUpDescriptionOne.text = dataModel.popUpDescriptionOne
        binding.popUpDescriptionTwo.text = dataModel.popUpDescriptionTwo
        binding.btnCalltoActionOne.text = dataModel.popUpCallToActionTextOne
        binding.btnCalltoActionTwo.text = dataModel.popUpCallToActionTextTwo
    }

    // The first child is the inflated layout; later children go into its inner container.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        if (this.contentContainer == null) {
            super.addView(child, index, params)
            // If the first child holds no LinearLayout with this id, contentContainer stays null.
            // The next child is then also added to this view directly, and the lookup runs again.
            val contentContainer: View? = findViewById(R.id.llContainerView)
            if (contentContainer is LinearLayout) {
                this.contentContainer = contentContainer
            }
        } else {
            contentContainer?.addView(child, index, params)
        }
    }

    override fun applyGlobalTheme() {
        // This undoes the GONE set in init and by updateData. Calling it after updateData shows
        // the section even when both descriptions and the icon were empty.
        binding.externalBenefitsContainerViewPopUp.visibility = View.VISIBLE
    }

    interface WLContainerViewExternalBenefitsPopUpListener {
        fun onExternalBenefitsOneClicked(actionType: WLContainerActionType)
        fun onExternalBenefitsTwoClicked(actionType: WLContainerActionType)
    }
}
