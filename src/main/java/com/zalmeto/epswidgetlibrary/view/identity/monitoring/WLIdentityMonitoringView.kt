/*
 * Shows a title, a tinted Lottie animation and one or more identity monitoring services as a
 * location and status text pair. updateData merges active and inactive services into one list,
 * cancels any rotation that is running, then either shows the single service directly or starts an
 * AnimatorSet that cycles through the services by restarting itself from its end listener.
 * rotationSet is the state shared by the rotation code: stopRotation clears it, and attaching or
 * detaching the view restarts or cancels it. A click plays a press animation configured from
 * PressEffectCardView attributes and notifies the listener only after it finishes. All content
 * views start hidden in init until applyGlobalTheme shows them.
 */
package com.zalmeto.epswidgetlibrary.view.identity.monitoring

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetIdentityMonitoringViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

/**
 * @suppress
 * Properties, methods and listeners for the Identity Monitoring widget view.
 * @param context The [Context] the view is running in, through which it can access
 * the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the view. Can be 0 to not look for defaults.
 */
@SuppressLint("CustomViewStyleable")
class WLIdentityMonitoringView @JvmOverloads constructor(context: Context,
                               attrs: AttributeSet? = null,
                               defStyleAttr: Int = 0) :
        WLWidget<WLIdentityMonitoringModel>(context, attrs, defStyleAttr) {

    /**
     * @suppress
     */
    private val binding by ViewBindingDelegateForCustomView(WidgetIdentityMonitoringViewBinding::class.java, this.context, this)

    private var animationEndListener: AnimationEndListener? = null

    /**
     * Defaults for the press animation; init replaces them with card_scale and card_duration when
     * the XML tag sets them.
     */
    private var scale = 0.98f
    private var duration = 400

    /**
     * The looping set for the current data, or null when fewer than two services are rotating.
     */
    private var rotationSet: AnimatorSet? = null

    /**
     * @suppress
     * Implementation class listener for Identity Monitoring widget click action.
     */
    var listener: WLIdentityMonitoringListener? = null

    /**
     * @suppress
     * Updates [WLIdentityMonitoringModel] in the Identity Monitoring widget.
     * @property dataModel The [WLIdentityMonitoringModel] object.
     */
    override fun updateData(dataModel: WLIdentityMonitoringModel) {
        // Active services are added before inactive ones, so the rotation shows every active
        // service first.
        val servicesToShow = arrayListOf<WLIdentityMonitoringService>()

        for (activeService in dataModel.activeServices) {
            servicesToShow.add(WLIdentityMonitoringService(activeService, WLIdentityMonitoringStatus.ACTIVE))
        }
        for (inactiveService in dataModel.inactiveServices) {
            servicesToShow.add(WLIdentityMonitoringService(inactiveService, WLIdentityMonitoringStatus.NOTACTIVE))

        }

        // The old set must be cancelled first, or its listener would keep restarting and writing
        // the previous list's texts into the same TextViews.
        stopRotation()

        binding.txtvIdentityMonitorTitle.text = dataModel.title

        // With no services, the location and status keep whatever text they already had.
        if (servicesToShow.size > 1) {

            val location = binding.txtvIdentityMonitorLocation
            val status = binding.txtvIdentityMonitorStatus

            animatorSet(location, status, servicesToShow)

        } else if (servicesToShow.size == 1) {

            binding.txtvIdentityMonitorLocation.text = servicesToShow[0].location
            binding.txtvIdentityMonitorStatus.text = servicesToShow[0].status.text

            // The first compound drawable, the left one, is tinted with the status colour
            // resource.
            binding.txtvIdentityMonitorStatus.compoundDrawables[0].setTint(ContextCompat.getColor(context, servicesToShow[0].status.color))
        }

        theme(binding.lavIdentityMonitor,
                dataModel.progressBarColor,
                arrayListOf(KeyPath("**", "Group 1", "**"),
                        KeyPath("**", "Group 2", "**")))
    }


    /**
     * All eight animators run in one set from time zero, and their delays give the order. For
     * example, one cycle lasts 3800 ms: the text slides in from 100 px below over 500 ms and fades
     * in over 1000 ms. At 3000 ms it fades out by 3400 ms and slides to -100 px by 3800 ms.
     */
    private fun animatorSet(location: TextView, status: TextView, servicesToShow: MutableList<WLIdentityMonitoringService>) {

        var index = 0
        // Animator.cancel calls onAnimationCancel before onAnimationEnd, so this flag stops the
        // end listener from restarting a cancelled set.
        var cancelled = false
        val set = AnimatorSet()
        set.playTogether(slideUpFromMiddle(location), fadeOut(location))
        set.playTogether(slideUpFromMiddle(status), fadeOut(status))
        set.playTogether(slideUpFromBottom(location), fadeIn(location))
        set.playTogether(slideUpFromBottom(status), fadeIn(status))
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return

                // Wraps the index, so three services show as 0, 1, 2, 0 and so on. The index is
                // not advanced on cancel, so a restart shows the same service again.
                if (servicesToShow.size - 1 == index) {
                    index = 0
                } else {
                    index++
                }

                // Restarting from the end listener loops the rotation until it is cancelled.
                set.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }
            // Texts are set at the start of each cycle, while alpha is still 0 from fadeIn, so the
            // change is not seen. Starting again also clears the cancelled flag.
            override fun onAnimationStart(animation: Animator) {
                cancelled = false
                location.text = servicesToShow[index].location
                status.text = servicesToShow[index].status.text

                status.compoundDrawables[0].setTint(ContextCompat.getColor(context, servicesToShow[index].status.color))
            }
        })

        // Kept so stopRotation and onDetachedFromWindow can cancel this set.
        rotationSet = set
        set.start()
    }

    private fun stopRotation() {
        val set = rotationSet ?: return
        // The field is cleared before cancel, so onAttachedToWindow cannot restart a set that
        // belongs to old data.
        rotationSet = null
        set.cancel()
        // A cancelled set leaves the views where they were mid-cycle, possibly transparent or
        // offset, so alpha and translation are reset.
        listOf(binding.txtvIdentityMonitorLocation, binding.txtvIdentityMonitorStatus).forEach {
            it.alpha = 1f
            it.translationY = 0f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a rotation that was cancelled on detach; the cycle starts again from its
        // beginning.
        rotationSet?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        rotationSet?.cancel()
        super.onDetachedFromWindow()
    }

    private fun fadeIn(view: TextView): ObjectAnimator {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // This runs longer than the 500 ms slide-in, so the text keeps brightening after it has
        // stopped moving.
        fadeIn.duration = 1000
        fadeIn.interpolator = AccelerateInterpolator()
        return fadeIn
    }

    private fun fadeOut(view: TextView): ObjectAnimator {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        fadeIn.duration = 400
        // This ends at 3400 ms, before the upward slide ends, so the text is invisible for its
        // last 400 ms.
        fadeIn.startDelay = 3000
        return fadeIn
    }


    private fun slideUpFromMiddle(view: TextView): ObjectAnimator {
        // Moves 100 px up from the resting position, mirroring the 100 px start offset of
        // slideUpFromBottom.
        val slideUp = ObjectAnimator.ofFloat(view, "translationY", 0f, -100f)
        slideUp.duration = 800
        slideUp.startDelay = 3000
        return slideUp
    }


    private fun slideUpFromBottom(view: TextView): ObjectAnimator {
        val slideUp = ObjectAnimator.ofFloat(view, "translationY", 100f, 0f)
        slideUp.interpolator = DecelerateInterpolator()
        slideUp.duration = 500
        return slideUp
    }

    /**
     * @suppress
     * Extended method to process a click action.
     */
    private fun processClickAction() {
        // Runs only from the press animation's finish callback, after the scale effect has played.
        listener?.onIdentityMonitorClicked()

        animationEndListener?.onAnimationEnd()
    }

    /**
     * @suppress
     * Makes the title, location, status and animation views of the Identity Monitoring widget visible.
     */
    override fun applyGlobalTheme() {

        // Reverses the hiding done in init.
        binding.txtvIdentityMonitorTitle.isVisible = true

        binding.txtvIdentityMonitorLocation.isVisible = true
        binding.txtvIdentityMonitorStatus.isVisible = true
        binding.lavIdentityMonitor.isVisible = true

    }

    /**
     * Tints the given key paths of the animation with the given color.
     */
    fun theme(animationView: LottieAnimationView, color: Int?, keyPaths: List<KeyPath>) {
        // Each key path gets both a fill and a stroke colour callback with the same colour.
        keyPaths.forEach { keyPath ->
            animationView.addValueCallback(keyPath, LottieProperty.COLOR) { _ -> color }
            animationView.addValueCallback(keyPath, LottieProperty.STROKE_COLOR) { _ -> color }
        }
    }


    /**
     * @suppress
     * Initializes internal properties.
     */
    init {
        // Reads press settings from the PressEffectCardView styleable. Attributes that are missing
        // fall back to the defaults, and the array is recycled once read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0)
        scale = typedArray.getFloat(R.styleable.PressEffectCardView_card_scale, scale)
        duration = typedArray.getInt(R.styleable.PressEffectCardView_card_duration, duration)
        typedArray.recycle()
        setOnClickListener {
            // Clicks are ignored while the view is scaled away from 1, so a press animation cannot
            // start while another is playing.
            if (scaleX == 1f) {
                pressAnimation(this) {
                    scale(scale)
                    duration(duration)
                    onFinishListener { processClickAction() }
                }.animate()
            }
        }
        // Title, texts and animation stay hidden until applyGlobalTheme is called.
        binding.txtvIdentityMonitorTitle.isVisible = false
        binding.txtvIdentityMonitorTitle.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvIdentityMonitorLocation.isVisible = false
        binding.txtvIdentityMonitorLocation.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.txtvIdentityMonitorStatus.isVisible = false
        binding.txtvIdentityMonitorStatus.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.lavIdentityMonitor.isVisible = false
    }

    /**
     * @suppress
     * A class listener for Identity Monitoring widget click action.
     */
    interface WLIdentityMonitoringListener {
        /**
         * Called after each click's press animation has finished.
         */
        fun onIdentityMonitorClicked()
    }

    /**
     * Returns the inflated binding root instead of the hierarchy root that View.getRootView would
     * return.
     */
    override fun getRootView(): ViewGroup {
        return binding.root
    }
}
