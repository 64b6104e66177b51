/*
 * Builds one page of a paged screen from a Page model and optional Branding. onViewCreated sets
 * the footer title font and then calls setupViews, which fills in the background, carousel,
 * footer, CTA buttons, logo, toolbar, branding colours and page-type changes in a fixed order.
 * page must be assigned before the view is created, and presenter before any CTA button is tapped,
 * because both are lateinit. Branding can also arrive later through applyBranding. The
 * brandingAbsent flag records whether the buttons were built without branding, so they can be
 * rebuilt once branding turns native enrollment off.
 */
package com.vellania.imc.fragments

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import app.adapters.CarouselPagerAdapter
import app.alerts.PrepayPresenter
import app.branding.appendTransformed
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Cta
import com.vellania.imc.api.dto.Page
import com.vellania.imc.databinding.PagePrepayBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PageFragment: Hilt_PageFragment(R.layout.page_prepay) {

    companion object {
        /**
         * Stores page and branding straight into the new fragment's properties rather than into
         * its arguments Bundle.
         */
        fun newInstance(page: Page, branding: Branding?): PageFragment {
            val newFragment = PageFragment()
            newFragment.page = page
            newFragment.branding = branding
            return newFragment
        }
    }

    lateinit var page: Page
    var branding : Branding? = null
    /**
     * Reset on every addCtaButtons run to whether branding was null at that moment; applyBranding
     * reads it to decide on a rebuild.
     */
    private var brandingAbsent = false
    lateinit var presenter: PrepayPresenter
    private val binding by viewBinding(PagePrepayBinding::bind)

    /**
     * ENROLLMENTPATH pages keep whatever image the layout gives them. Other pages resolve
     * brandLogo as a drawable resource name and fall back to the default logo when the name is
     * empty or cannot be resolved.
     */
    private fun applyBrandLogo() {
        if (page.name != "ENROLLMENTPATH") {
            if (page.brandLogo.isEmpty()) {
                applyDefaultImage()
            } else {
                val brandLogoId = context?.resources?.getIdentifier(
                    page.brandLogo,
                    "drawable",
                    activity?.packageName
                ) ?: -1

                // getIdentifier returns 0 for an unknown name, and the elvis fallback yields -1
                // when there is no context; both cases use the default logo.
                if (brandLogoId == 0 || brandLogoId == -1) {
                    applyDefaultImage()
                } else context?.resources?.getDrawable(brandLogoId, null)?.let { binding.pageMainImage.setImageDrawable(it) }
            }
        }
    }

    private fun applyDefaultImage() {
        context?.resources?.getDrawable(R.drawable.brand_logo, null)?.let { binding.pageMainImage.setImageDrawable(it) }
    }

    private fun applyBackground() {
        // The gradient is used only when the string is non-empty and converts to a colour array.
        // Otherwise a non-empty backgroundColor is applied as a solid hex colour with the '#'
        // prefixed, so "FF0000" becomes "#FF0000". If both are empty, the layout's own background
        // stays.
        if (page.backgroundGradient.isNotEmpty() && page.convertGradientToIntArray() != null) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                page.convertGradientToIntArray()
            )
            binding.prepayContainer.background = gradient
        } else if (page.backgroundColor.isNotEmpty()) {
            binding.prepayContainer.setBackgroundColor(Color.parseColor("#${page.backgroundColor}"))
        }
    }

    private fun hideToolbar() {
        binding.pageToolbar.visibility = View.GONE
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.pageToolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setTitle(page.title)
        binding.pageToolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
    }

    private fun setupCarousel() {
        context?.let {
            binding.carouselViewPager.adapter = CarouselPagerAdapter(
                page.carousel,
                it
            )
            // With zero or one slide, the pager is made invisible but still takes up space, and
            // the tabs are never linked to it.
            if (page.carousel.size <= 1)
                binding.carouselViewPager.visibility = View.INVISIBLE
            else
                binding.carouselViewPagerTabs.setupWithViewPager(binding.carouselViewPager)
        }
    }

    // Enrollment CTAs are hidden once the branding turns native enrollment off.
    private fun isCtaVisible(cta: Cta): Boolean {
        if (!cta.enabled)
            return false
        // Worked cases: with branding null, or nativeEnrollmentEnabled 1, the CTA is shown; with
        // nativeEnrollmentEnabled 0 and actionPage "ENROLLMENTPATH", it is hidden.
        if (branding == null ||
            branding?.nativeEnrollmentEnabled != 0 ||
            cta.actionPage != "ENROLLMENTPATH"
        )
            return true
        return false
    }

    private fun applyPageType(pageName: String?) {
        when (pageName) {
            "ENROLLMENTPATH" -> {
                applyEnrollmentLayout()
            }
            "ONBOARD" -> {
                hideToolbar()
            }
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * The order matters. addCtaButtons runs before applyBranding so that brandingAbsent is already
     * set, and applyPageType runs last so that its toolbar hiding and carousel hiding override
     * what setupToolbar and setupCarousel did.
     */
    private fun setupViews() {
        applyBackground()
        setupCarousel()
        setupFooter()
        addCtaButtons()
        applyBrandLogo()
        setupToolbar()
        applyBranding(branding)
        applyPageType(page.name)
    }

    private fun addCtaButtons() {
        // Once applyBranding has stored a branding, a rebuild sets this to false, so the rebuild
        // happens at most once.
        brandingAbsent = branding == null
        context?.let { ctx ->
            page.ctas.forEach {
                if (isCtaVisible(it)) {
                    val button = AppCompatButton(ctx)
                    styleCtaButton(it, button)
                    button.typeface = AppFonts.getRobotoMedium()
                    binding.ctaButtonsContainer.addView(button)
                }
            }
        }
        // Redraws the footer after buttons are added to it.
        binding.prepayFooter.invalidate()
    }

    private fun styleCtaButton(cta: Cta, button: AppCompatButton) {
        button.text = cta.label
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            button.context.resources.getDimensionPixelSize(R.dimen.dp_15),
            button.context.resources.getDimensionPixelSize(R.dimen.dp_6),
            button.context.resources.getDimensionPixelSize(R.dimen.dp_15),
            button.context.resources.getDimensionPixelSize(R.dimen.dp_6)
        )
        button.layoutParams = layoutParams
        // Colours come as hex without '#'. Color.parseColor throws IllegalArgumentException on a
        // malformed value, so a bad textColor fails the whole setup.
        button.setTextColor(Color.parseColor("#${cta.textColor}"))
        val gradient = GradientDrawable()
        // A border is drawn only when both a colour and a non-zero width are given; setStroke
        // takes the width in pixels.
        if (cta.borderColor.isNotEmpty() && cta.borderWidth != 0) {
            gradient.setStroke(cta.borderWidth, Color.parseColor("#${cta.borderColor}"))
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        if (cta.backgroundColor.isNotEmpty())
            gradient.setColor(Color.parseColor("#".appendTransformed { cta.backgroundColor }))
        // The corner radius is in pixels.
        gradient.cornerRadius = 86F
        button.background = gradient
        button.setOnClickListener {
            presenter.handleAction(cta.actionPage)
        }
        // isCtaVisible already drops disabled CTAs, so every button built by addCtaButtons ends up
        // enabled.
        button.isEnabled = cta.enabled
    }

    private fun applyEnrollmentLayout() {
        val imageParams = binding.pageMainImage.layoutParams as RelativeLayout.LayoutParams
        imageParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // The image takes one third of the screen height; for example, 1920 px gives 640 px.
        imageParams.height = getScreenHeight() / 3
        binding.pageMainImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.pageMainImage.adjustViewBounds = true
        // The carousel is removed from the layout, and the footer is anchored below the image
        // instead.
        binding.carouselViewPager.visibility = View.GONE
        binding.pageMainImage.setBackgroundResource(R.drawable.shimmer_background)
        val footerParams = binding.prepayFooter.layoutParams as RelativeLayout.LayoutParams
        footerParams.addRule(RelativeLayout.BELOW, binding.pageMainImage.id)
    }

    private fun setupFooter() {
        val gradient = GradientDrawable().apply {
            this.setColor(Color.parseColor("#${page.footer.backgroundColor}"))
        }
        binding.prepayFooter.background = gradient
        if (page.footer.dropShadow) {
            binding.prepayFooter.elevation =
                binding.prepayFooter.context.resources.getDimension(R.dimen.dp_7)
        }
        // With a title, the footer image loses its top constraint and the title is filled in.
        // Without one, the title view is removed from the layout.
        if (page.footer.title.isNotEmpty()) {
            val set = ConstraintSet()
            set.clone(binding.prepayFooter)
            set.clear(R.id.pageFooterImage, ConstraintSet.TOP)
            set.applyTo(binding.prepayFooter)
            binding.pageFooterTitle.text = page.footer.title
        } else {
            binding.pageFooterTitle.visibility = View.GONE
        }
    }

    /**
     * A null branding changes nothing. A non-null one is stored, then used to colour the toolbar
     * background, the title and the navigation icon. If the buttons were built without branding
     * and this branding turns native enrollment off, they are rebuilt so that ENROLLMENTPATH CTAs
     * disappear.
     */
    fun applyBranding(branding: Branding?) {
        branding?.let {
            this.branding = it
            binding.pageToolbar?.let {
                it.setBackgroundColor(branding.theme.colors.primaryColor())
                binding.pageToolbar.setTitleTextColor(branding.theme.colors.textColor())
                binding.pageToolbar.navigationIcon?.let {
                    val navIcon = binding.pageToolbar.navigationIcon
                    // SRC_ATOP recolours the icon's visible pixels with the branding text colour.
                    navIcon?.setColorFilter(branding.theme.colors.textColor(), PorterDuff.Mode.SRC_ATOP)
                }
            }
            if (brandingAbsent && it.nativeEnrollmentEnabled == 0) {
                binding.ctaButtonsContainer.removeAllViews()
                addCtaButtons()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The font is set before setupViews so the footer title is styled when setupFooter fills
        // it.
        binding.pageFooterTitle.typeface = AppFonts.getRobotoRegular()
        setupViews()
    }
}
