package com.zalmeto.epswidgetlibrary

import android.view.View

/**
 * The press effect of the widget cards: [animate] shrinks the view to the given scale over half of
 * the duration, grows it back to full size over the other half, then calls the finish listener.
 */
class PressAnimation(private val view: View) {

    private var pressScale = 0.98f
    private var pressDuration = 400
    private var finishListener: (() -> Unit)? = null

    fun scale(scale: Float): PressAnimation {
        pressScale = scale
        return this
    }

    fun duration(pressDuration: Int): PressAnimation {
        this.pressDuration = pressDuration
        return this
    }

    fun onFinishListener(listener: () -> Unit): PressAnimation {
        finishListener = listener
        return this
    }

    fun onFinishListener(listener: AnimationEndListener): PressAnimation {
        finishListener = { listener.onAnimationEnd() }
        return this
    }

    fun animate() {
        val half = pressDuration / 2L
        view.animate().cancel()
        view.animate().scaleX(pressScale).scaleY(pressScale).setDuration(half).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(half).withEndAction {
                finishListener?.invoke()
            }.start()
        }.start()
    }
}
