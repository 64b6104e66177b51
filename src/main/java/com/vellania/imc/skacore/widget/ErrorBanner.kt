/*
 * A transient error banner that attaches itself to the content root of a given view, fades in, and
 * after a timer fades out and removes itself. `make` finds the root, builds the banner and sets
 * its text and duration. `show` posts the add and fade-in to the main looper, and the end of the
 * fade-in starts the hide timer. `hide` posts the state change and fade-out, whose end removes the
 * view. The branding in the companion is shared by all banners and read only when one is built, so
 * it must be set before `make` for the card to be tinted.
 */
package com.vellania.imc.skacore.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.skacore.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logging.Logger
import rx.RxSchedulers
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ErrorBanner private constructor(
    private val container: ViewGroup?,
    private val hostContext: Context? = container?.context,
) : FrameLayout(container?.context!!) {

    private val card: CardView
    private val titleView: TextView
    private val messageView: TextView

    private var listener: VisibilityListener? = null

    /**
     * In milliseconds; -1 disables the automatic hide.
     */
    private var duration: Long = 0

    /**
     * Set only inside the main-looper posts, so `changeMessage` called right after `show()` still
     * sees false until that post has run.
     */
    private var visible = false

    /**
     * The latest timer subscription; `changeMessage` disposes it before starting a new one.
     */
    private var hideTimer: Disposable? = null

    /**
     * Use this for changing the message without hiding this widget
     * @param title first line
     * @param message second text view
     */
    fun changeMessage(title: String?, message: String?): Boolean {
        Logger.debug("changeMessage: ")
        // Has an effect only while shown. The old timer is cancelled and, unless duration is -1, a
        // new one started, so the new text gets the full duration.
        if (visible) {
            if (hideTimer != null && !hideTimer!!.isDisposed) {
                hideTimer!!.dispose()
            }
            titleView.text = title
            messageView.text = message
            if (duration != -1L) {
                hideTimer = subscribeHideTimer()
            }
            return true
        }
        return false
    }

    /**
     * The fraction is dropped, e.g. 2500.9f becomes 2500 ms.
     */
    fun setDuration(duration: Float) {
        this.duration = duration.toLong()
    }

    fun setListener(listener: VisibilityListener?) {
        this.listener = listener
    }

    fun setMessage(message: String?) {
        messageView.text = message
    }

    /**
     * The title is hidden when it is null or when trimming characters at or below a space leaves
     * nothing. The text is stored untrimmed either way.
     */
    fun setTitle(title: String?) {
        if (title == null) {
            titleView.visibility = GONE
        } else if (!title.trim { it <= ' ' }.isEmpty()) {
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = GONE
        }
        titleView.text = title
    }

    /**
     * The listener's `onHide` fires and `visible` clears before the fade-out runs. The view stays
     * attached until the animation ends.
     */
    fun hide() {
        val fadeOut = AnimationUtils.loadAnimation(hostContext, R.anim.error_animation_out)
        fadeOut.interpolator = AccelerateDecelerateInterpolator()
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Removal is deferred to a later main-thread message instead of happening inside
                // the animation callback.
                Handler(Looper.getMainLooper()).post { container!!.removeView(this@ErrorBanner) }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        Handler(Looper.getMainLooper()).post {
            visible = false
            if (listener != null) {
                listener!!.onHide(this@ErrorBanner)
            }
            startAnimation(fadeOut)
        }
    }

    /**
     * The hide timer starts only after the fade-in ends, so the banner stays up for the animation
     * length plus `duration`.
     */
    fun show() {
        val fadeIn = AnimationUtils.loadAnimation(hostContext, R.anim.error_animation_in)
        fadeIn.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (duration != -1L) {
                    hideTimer = subscribeHideTimer()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        Handler(Looper.getMainLooper()).post {
            // `addView` throws for a view that already has a parent, so `show` must not be called
            // again while the banner is attached.
            container!!.addView(this@ErrorBanner)
            visible = true
            if (listener != null) {
                listener!!.onShow(this@ErrorBanner)
            }
            startAnimation(fadeIn)
        }
    }

    // hides the banner once [duration] milliseconds have passed
    private fun subscribeHideTimer(): Disposable {
        // `timer` emits once after `duration` ms. `hide` posts its work to the main looper itself,
        // so it works on whichever thread the subscriber runs.
        return Observable.timer(duration, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                { hide() },
                { error -> Logger.error(error, "Error: " + error?.message) }
            )
    }

    interface VisibilityListener {
        fun onHide(errorBanner: ErrorBanner)
        fun onShow(errorBanner: ErrorBanner)
    }

    companion object {

        private var branding: Branding? = null

        fun setBranding(branding: Branding) {
            this.branding = branding
        }

        /**
         * Walks up through the parent chain and returns the first FrameLayout whose id is
         * `android.R.id.content`. Failing that, it returns the outermost FrameLayout met, or null
         * if there is none. Example: a button inside a LinearLayout inside the content frame
         * yields the content frame.
         */
        private fun findContentRoot(view: View?): ViewGroup? {
            var tmp = view
            var found: ViewGroup? = null
            do {
                if (tmp is FrameLayout) {
                    if (tmp.getId() == android.R.id.content) {
                        return tmp as ViewGroup?
                    }
                    found = tmp as ViewGroup?
                }
                if (tmp != null) {
                    val parent = tmp.parent
                    tmp = if (parent is View) parent else null
                }
            } while (tmp != null)
            return found
        }

        /**
         * `duration` is in milliseconds, and -1 keeps the banner until `hide` is called.
         */
        @JvmStatic
        fun make(
            targetView: View,
            title: String?,
            message: String?,
            duration: Int,
        ): ErrorBanner {
            return ErrorBanner(findContentRoot(targetView))
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setDuration(duration.toFloat())
                }
        }
    }

    init {
        // The inflated layout must contain the three ids below, or the `!!` lookups throw.
        inflate(hostContext, R.layout.widget_error_pane, this)
        card = findViewById<CardView>(R.id.error_pane_card)!!
        titleView = findViewById<TextView>(R.id.error_pane_title)!!
        messageView = findViewById<TextView>(R.id.error_pane_message)!!

        // A local copy lets the mutable shared field be smart-cast after the null check.
        val tmp = branding
        if (tmp != null) {
            card.setBackgroundColor(tmp.theme.colors.alert())
        }

        // Full width and top gravity place the banner across the top of a FrameLayout parent when
        // `show` adds it.
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.TOP
                }
    }
}
