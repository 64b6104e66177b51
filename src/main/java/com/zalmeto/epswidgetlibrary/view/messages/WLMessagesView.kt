/*
 * Shows a messages card whose header title and icon reflect how many messages the model carries,
 * with the messages listed in an embedded RecyclerView below. Tapping the card plays a press
 * animation, and when it finishes the animation-end listener is notified, then the messages
 * listener. The header views start hidden and only appear once applyGlobalTheme tints them.
 * updateData rewrites the title, icon, list contents and list visibility together, and row taps in
 * the list reach the same listener through the adapter.
 */
package com.zalmeto.epswidgetlibrary.view.messages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetMessagesViewBinding
import com.zalmeto.epswidgetlibrary.decorations.LinearItemDecoration
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.zalmeto.epswidgetlibrary.utils.srcTint

class WLMessagesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WLWidget<WLMessagesModel>(context, attrs, defStyleAttr) {
    private val binding: WidgetMessagesViewBinding by ViewBindingDelegateForCustomView(WidgetMessagesViewBinding::class.java, this.context, this)
    private var animationEndListener: AnimationEndListener? = null
    var listener: WLMessagesListener? = null
    internal var scale: Float = 0.98f
    internal var duration: Int = 400
    private lateinit var recyclerAdapter: WLMessagesRecyclerAdapter

    init {
        // Reads the press scale and duration from the PressEffectCardView styleable, falling back
        // to 0.98 and 400, and recycles the array right after.
        val attributeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0)
        scale = attributeArray.getFloat(R.styleable.PressEffectCardView_card_scale, scale)
        duration = attributeArray.getInt(R.styleable.PressEffectCardView_card_duration, duration)
        attributeArray.recycle()

        // The adapter must exist before updateData runs, because recyclerAdapter is lateinit; an
        // empty starting list keeps the recycler hidden.
        setupRecyclerView(context, ArrayList())

        setOnClickListener {
            // A press animation starts only while scaleX is exactly 1, so a tap is skipped
            // whenever the view is currently scaled.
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

        binding.titleText.visibility = GONE
        // The bold typeface is set once here; the colour comes later from the theme.
        binding.titleText.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.titleImage.visibility = GONE
        binding.imageChevron.visibility = GONE
    }

    override fun updateData(dataModel: WLMessagesModel) {
        val messages = dataModel.messages
        val newTitle: String
        var resId = R.drawable.ic_messages

        // The count chooses title and icon: 0 gives the no-messages text with the plain icon, 1
        // the single-message text, and 3, for example, formats n_new_messages with 3; both 1 and 3
        // switch to the red-dot icon.
        when (messages.size) {
            0 -> {
                newTitle = context.getString(R.string.no_messages)
            }
            1 -> {
                newTitle = context.getString(R.string.one_new_message)
                resId = R.drawable.ic_messages_red_dot
            }
            else -> {
                newTitle = context.getString(R.string.n_new_messages, messages.size)
                resId = R.drawable.ic_messages_red_dot
            }
        }

        binding.titleText.text = newTitle
        binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, resId))

        // The model's own list goes to the adapter, which redraws all rows.
        recyclerAdapter.updateData(messages)

        // An empty list hides the recycler, so only the header shows.
        binding.messagesRecycler.visibility = if (messages.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Called when the press animation ends: the animation-end listener fires before
     * launchMessages, and either one is skipped when null.
     */
    internal fun processClickAction() {
        animationEndListener?.onAnimationEnd()
        listener?.launchMessages()
    }

    private fun setupRecyclerView(context: Context, list: ArrayList<String>) {
        // The adapter gets its own listener object that reads this view's listener on every call,
        // so a listener assigned after construction still receives row taps.
        recyclerAdapter = WLMessagesRecyclerAdapter(context, list, object : WLMessagesListener {
            override fun launchMessages() {
                this@WLMessagesView.listener?.launchMessages()
            }

            override fun onMessageItemClicked(position: Int) {
                this@WLMessagesView.listener?.onMessageItemClicked(position)
            }
        })
        binding.messagesRecycler.adapter = recyclerAdapter
        binding.messagesRecycler.layoutManager = LinearLayoutManager(context)
        binding.messagesRecycler.addItemDecoration(LinearItemDecoration(0, dpToPixel(8, context), 1))
        binding.messagesRecycler.visibility = if (list.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Tints both icons and the title with the global primary text colour, then shows the header
     * views that init hid.
     */
    override fun applyGlobalTheme() {
        binding.titleImage.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.imageChevron.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)

        binding.titleText.setTextColor(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.titleText.visibility = VISIBLE
        binding.titleImage.visibility = VISIBLE
        binding.imageChevron.visibility = VISIBLE
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    interface WLMessagesListener {
        fun launchMessages()
        fun onMessageItemClicked( position: Int)
    }
}
