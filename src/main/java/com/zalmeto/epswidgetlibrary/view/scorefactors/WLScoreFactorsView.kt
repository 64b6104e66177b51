/*
 * Renders a card that shows score factors in a two-column grid and plays a press animation when
 * tapped. The init block reads scale and duration from the PressEffectCardView attributes, wires
 * up the click animation, builds the adapter with an empty list and hides the title row;
 * applyGlobalTheme later tints that row and shows it. updateData pushes the model's items into the
 * adapter and shows the grid only when there are items.
 */
package com.zalmeto.epswidgetlibrary.view.scorefactors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetScoreFactorsViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.utils.srcTint

class WLScoreFactorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLScoreFactorsModel>(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegateForCustomView(WidgetScoreFactorsViewBinding::class.java, this.context, this)

    private lateinit var recyclerAdapter: WLScoreFactorsRecyclerAdapter

    /**
     * These defaults apply when the layout sets no card_scale or card_duration attribute; init
     * replaces them with any values the attributes give.
     */
    internal var scale = 0.98f
    internal var duration = 400

    private var animationEndListener: AnimationEndListener? = null

    var listener: WLScoreFactorsListener? = null

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.PressEffectCardView, 0, 0
        )

        this.scale = typedArray.getFloat(R.styleable.PressEffectCardView_card_scale, this.scale)
        this.duration = typedArray.getInt(R.styleable.PressEffectCardView_card_duration, this.duration)
        // Recycle only after all reads, because the TypedArray must not be used afterwards.
        typedArray.recycle()

        setOnClickListener {
            // The animation starts only when the view is at full scale, so taps during a running
            // press animation are ignored; its finish block calls processClickAction.
            if (scaleX == 1f) pressAnimation(this) {
                scale(scale)
                duration(pressDuration = duration)
                onFinishListener {
                    processClickAction()
                }
            }.animate()
        }

        // This must run in init before any updateData call, because recyclerAdapter is lateinit;
        // with the empty list the grid starts out GONE.
        setupRecycler(context, arrayListOf())

        // Title views stay hidden until applyGlobalTheme shows them
        with(binding) {
            titleText.visibility = View.GONE
            titleImage.visibility = View.GONE
            imageChevron.visibility = View.GONE
        }
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun updateData(dataModel: WLScoreFactorsModel) {
        val data = dataModel.items

        recyclerAdapter.updateData(data)

        // An empty items list hides the grid; any non-empty list shows it again.
        binding.scoreFactorsRecycler.visibility = if (data.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun setupRecycler(context: Context, data: ArrayList<WLScoreFactorsItem>) {
        recyclerAdapter = WLScoreFactorsRecyclerAdapter(data)
        with(binding) {
            scoreFactorsRecycler.adapter = recyclerAdapter
            // With two columns, five items fill three rows, and the last row has one cell.
            scoreFactorsRecycler.layoutManager = GridLayoutManager(context, 2)
            scoreFactorsRecycler.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun applyGlobalTheme() {
        binding.titleText.setTextColor(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.titleImage.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.imageChevron.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)

        binding.titleText.visibility = View.VISIBLE
        binding.titleImage.visibility = View.VISIBLE
        binding.imageChevron.visibility = View.VISIBLE
    }

    fun processClickAction() {
        animationEndListener?.onAnimationEnd()
    }

    interface WLScoreFactorsListener {
        fun onScoreFactorItemClicked(position: Int)
    }
}
