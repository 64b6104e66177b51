/*
 * Shows a tappable alerts card with a title icon and text that summarise how many alerts a
 * WLAlertsModel holds, plus a horizontal list of those alerts. The constructor reads press-effect
 * attributes, builds the list adapter once and hides the title parts. updateData refreshes the
 * summary and the adapter, and applyGlobalTheme tints and reveals the title. A tap on the card
 * runs a press animation whose finish callback calls processClickAction, which forwards to the
 * public listener; taps on list items reach the same listener through the adapter.
 */
package com.zalmeto.epswidgetlibrary.view.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.PressAnimation
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetAlertsViewBinding
import com.zalmeto.epswidgetlibrary.decorations.LinearItemDecoration
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.zalmeto.epswidgetlibrary.utils.srcTint

class WLAlertsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WLWidget<WLAlertsModel>(context, attrs, defStyleAttr) {

    // One callback type serves both the host and the adapter: launchAlerts for a card tap,
    // onAlertItemClicked with the position the adapter reports.
    interface WLAlertsListener {
        fun launchAlerts()
        fun onAlertItemClicked(alertPosition: Int)
    }

    private val binding by ViewBindingDelegateForCustomView(WidgetAlertsViewBinding::class.java, getContext(), this)

    var listener: WLAlertsListener? = null
    // Assigned in init through setupRecyclerView, so it exists before any updateData call.
    private lateinit var recyclerAdapter: WLAlertsRecyclerAdapter
    private var animationEndListener: AnimationEndListener? = null

    // Defaults for the press animation, replaced by card_scale and card_duration when the layout
    // sets them.
    private var scale: Float = 0.98f
    private var duration: Int = 400

    init {
        // The current field values act as fallbacks for absent attributes, and the TypedArray must
        // be recycled after reading.
        context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0).run {
            scale = getFloat(R.styleable.PressEffectCardView_card_scale, scale)
            duration = getInt(R.styleable.PressEffectCardView_card_duration, duration)
            recycle()
        }

        setupRecyclerView(context, ArrayList())

        setOnClickListener {
            // Starts a press animation only while scaleX is exactly 1, so taps while the card is
            // scaled start no second animation.
            if (scaleX == 1f) {
                pressAnimation(this, PressAnimationConfigurer(this)).animate()
            }
        }

        // The title parts stay hidden until applyGlobalTheme colours and shows them, so they never
        // appear untinted.
        binding.titleText.visibility = INVISIBLE
        binding.titleImage.visibility = INVISIBLE
        binding.imageChevron.visibility = INVISIBLE
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC API
    ///////////////////////////////////////////////////////////////////////////

    override fun updateData(dataModel: WLAlertsModel) {
        val itemSize = dataModel.items.size
        // Picks the icon and text by count: 0 gives the plain icon and the no-alerts text, 1 the
        // red-dot icon and the singular text, and 3, for example, the red-dot icon and the plural
        // text formatted with 3.
        when {
            itemSize == 0 -> {
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert))
                binding.titleText.text = context.getString(R.string.no_critical_alerts)
            }
            itemSize == 1 -> {
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert_red_dot))
                binding.titleText.text = context.getString(R.string.one_critical_alert)
            }
            else -> {
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert_red_dot))
                binding.titleText.text = context.getString(R.string.n_critical_alerts, dataModel.items.size)
            }
        }

        val alertsItems = dataModel.items
        recyclerAdapter.updateData(alertsItems)

        // INVISIBLE rather than GONE keeps the list's space in the layout when there are no
        // alerts.
        if (alertsItems.isEmpty()) {
            binding.alertsRecycler.visibility = INVISIBLE
        } else {
            binding.alertsRecycler.visibility = VISIBLE
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // INTERNAL METHODS
    ///////////////////////////////////////////////////////////////////////////

    private fun setupRecyclerView(context: Context, alertsItems: ArrayList<WLAlertsItem>) {
        // The adapter gets its own forwarding listener that reads this.listener at call time, so
        // the host may set or replace listener after construction.
        recyclerAdapter = WLAlertsRecyclerAdapter(context, alertsItems, object : WLAlertsListener {
            override fun launchAlerts() {
                this@WLAlertsView.listener?.launchAlerts()
            }

            override fun onAlertItemClicked(alertPosition: Int) {
                this@WLAlertsView.listener?.onAlertItemClicked(alertPosition)
            }
        })

        binding.alertsRecycler.run {
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Adds 16dp spacing along the horizontal axis.
            addItemDecoration(
                LinearItemDecoration(
                    RecyclerView.HORIZONTAL,
                    dpToPixel(16, context),
                    0
                )
            )
            // The list passed from init is empty, so it starts invisible until updateData supplies
            // items.
            visibility = if (alertsItems.isEmpty()) INVISIBLE else VISIBLE
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // INTERNAL IMPLEMENTATIONS
    ///////////////////////////////////////////////////////////////////////////

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun applyGlobalTheme() {
        binding.titleImage.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.titleText.setTextColor(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.imageChevron.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)

        binding.titleText.run {
            visibility = VISIBLE
            typeface = FontsettingsTypeface.boldTypeFace(this@WLAlertsView.context)
        }
        binding.titleImage.visibility = VISIBLE
        binding.imageChevron.visibility = VISIBLE
    }

    private inner class PressAnimationConfigurer(private val view: WLAlertsView) :
        Function1<PressAnimation, Unit> {

        /**
         * Runs when the press animation finishes, so the host callback fires after the animation
         * rather than at touch time.
         */
        inner class PressFinishCallback(private val view: WLAlertsView) : Function0<Unit> {
            override fun invoke() {
                view.processClickAction()
            }
        }

        override fun invoke(pressAnimation: PressAnimation) {
            pressAnimation.run {
                scale(view.scale)
                duration(view.duration)
                onFinishListener(PressFinishCallback(view))
            }
        }
    }

    // Public, so the click action can also run without the animation; the animation-end listener
    // is notified before launchAlerts.
    fun processClickAction() {
        animationEndListener?.onAnimationEnd()
        listener?.launchAlerts()
    }
}
