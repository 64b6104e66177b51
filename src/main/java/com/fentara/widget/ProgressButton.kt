/*
 * A RelativeLayout that inflates a button with a progress bar and reads text, text color and a
 * custom buttonBackground from XML attributes. Setting isLoading shows the progress bar, stashes
 * the button label and blanks it, and setting it false restores the label; clicks reach the
 * listener only while not loading. Click, enable and text calls are forwarded to the inner button.
 */
package com.fentara.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.fentara.R

open class ProgressButton @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, details: Int = 0
) : RelativeLayout(context, attr, details) {

    val button: AppCompatButton by bind(R.id.button_progressbutton)
    val progressIndicator: ProgressBar by bind(R.id.progressbar_progressbutton)
    /**
     * Still 0 when the init block runs, since it is declared above it, so it selects the textColor
     * entry of the attribute array.
     */
    var index: Int = 0

    var isLoading: Boolean = false
        set(value) {
            // Caches the label before clearing it only when turning loading on, so setting false
            // puts back whatever was shown before.
            field = value
            progressIndicator.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (value) {
                textCache = text
            }
            text = if (value) null else textCache
        }
    private var textCache: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_progress_button, this, true)
        // Both TextView's minHeight and View's minimumHeight are set, as measurement applies each
        // of them.
        this.button.minHeight = resources.getDimensionPixelSize(R.dimen.minimium_progress_button_height)
        this.button.minimumHeight = resources.getDimensionPixelSize(R.dimen.minimium_progress_button_height)
        // Values come back in array order: 0 is textColor and 1 is text.
        val textAttributes = context.obtainStyledAttributes(
                attr,
                intArrayOf(
                        android.R.attr.textColor, android.R.attr.text
                )
        )
        this.button.text = textAttributes.getString(1)
        textAttributes.getColorStateList(index)?.let { this.button.setTextColor(it) }
        textAttributes.recycle()

        val styleableAttributes = context.obtainStyledAttributes(attr, R.styleable.ProgressButton)
        val background = styleableAttributes.getDrawable(R.styleable.ProgressButton_buttonBackground)
        when {
            background != null -> {
                this.button.background = background
            }
        }
        styleableAttributes.recycle()

    }

    override fun callOnClick(): Boolean {
        return button.callOnClick()
    }

    /**
     * The getter never returns null: a null set becomes empty text, read back as an empty string.
     */
    var text: String?
        get() {
            return button.text.toString()
        }
        set(value) {
            button.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener {
            when {
                !isLoading -> {
                    listener?.onClick(it)
                }
            }
        }
    }

    // Lazily looks up a child view by id
    fun <T : View> View.bind(res: Int): Lazy<T> {
        return lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(res)!! }
    }
}
