/*
 * Shows credit score items in a horizontal list on a card that shrinks briefly when tapped. Init
 * reads the press scale and duration from XML and builds an empty adapter. updateData then gives
 * the model's items to that adapter and hides the list when there are none. A tap on an item's
 * icon goes to WLCreditScoreListener, and a tap on the card calls the animation end listener once
 * the press animation finishes.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscoreViewBinding
import com.zalmeto.epswidgetlibrary.decorations.LinearItemDecoration
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.zalmeto.epswidgetlibrary.view.creditscore.adapter.WLCreditScoreRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

internal class WLCreditScoreView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : WLWidget<WLCreditScoreModel>(context, attrs, defStyleAttr) {

    /**
     * Factor the card shrinks to during the press animation; the card_scale attribute overrides it
     * when present.
     */
    var scale = 0.98f
    var duration = 400

    private val binding: WidgetCreditscoreViewBinding by ViewBindingDelegateForCustomView(
        WidgetCreditscoreViewBinding::class.java,
        context,
        this
    )
    private lateinit var recyclerAdapter: WLCreditScoreRecyclerAdapter
    private var matchingFrequency = false
    var listener: WLCreditScoreListener? = null
    private var animationEndListener: AnimationEndListener? = null

    override fun getRootView(): ViewGroup {
        return this
    }

    override fun applyGlobalTheme() {

    }

    init {

        // Missing attributes fall back to the field values above (0.98 and 400), and recycle
        // returns the TypedArray once it has been read.
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.PressEffectCardView,
            0,
            0
        )
        scale = styledAttributes.getFloat(
            R.styleable.PressEffectCardView_card_scale,
            scale
        )
        duration = styledAttributes.getInt(
            R.styleable.PressEffectCardView_card_duration,
            duration
        )
        styledAttributes.recycle()



        this.setOnClickListener {
            // A press only starts when the card is at full size, so a tap while it is still scaled
            // starts no second animation.
            if (scaleX == 1f) {
                pressAnimation(this) {
                    scale(scale)
                    duration(duration)
                    onFinishListener {
                        processClickAction()
                    }
                }.animate()
            }
        }

        // This must run in init: recyclerAdapter is lateinit, and updateData would throw if it
        // were reached first.
        setupRecycler(context, arrayListOf())
    }

    override fun updateData(dataModel: WLCreditScoreModel) {
        dataModel.items.let { data ->
            recyclerAdapter.updateData(data)
            binding.creditScoreRecycler.visibility =
                if (data.isEmpty()) View.GONE else View.VISIBLE
        }
    }


    private fun getLastUpdate(item: WLCreditScoreItem): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date: Date = formatter.parse(item.lastUpdated)

        val differenceInMillis = Calendar.getInstance().timeInMillis - date.time
        val days = differenceInMillis / 86400000

        return days.toString()
    }


    internal fun processClickAction() {
        animationEndListener?.onAnimationEnd()
    }


    private fun setupRecycler(context: Context, list: ArrayList<WLCreditScoreItem>) {
        // The adapter fixes matchingFrequency when it is built, which is why changing the flag
        // builds a new adapter. The lambda reads listener at click time, so a listener set later
        // is still used.
        recyclerAdapter =
            WLCreditScoreRecyclerAdapter(list, matchingFrequency, { listener?.scoreModelIconClicked() })

        binding.creditScoreRecycler.apply {
            adapter = recyclerAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // setupRecycler can run more than once, so the spacing decoration is only added when
            // none exists yet.
            if (itemDecorationCount == 0) addItemDecoration(LinearItemDecoration(0, dpToPixel(16, context), 0))
        }

        binding.creditScoreRecycler.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the adapter with an empty list, so the items shown before disappear until
     * updateData is called again.
     */
    fun setMatchingFrequency(matchingFrequency: Boolean) {
        this.matchingFrequency = matchingFrequency
        setupRecycler(context, arrayListOf())
    }

    interface WLCreditScoreListener {
        fun scoreModelIconClicked()
    }
}
