/*
 * Base ConstraintLayout widget that shows a data model and plays a loading animation. configure
 * applies the theme, passes the model to updateData for every widget except WLHeaderView, and then
 * stops the loading animation. Subclasses supply getRootView, which the animator targets and whose
 * direct children the start and stop methods hide and reveal.
 */
package com.zalmeto.epswidgetlibrary.contract

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.view.header.WLHeaderView

abstract class WLWidget<T : WLDataModel>
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on the first start or stop call, so getRootView must already return its view by
     * then. Cancelling resets the root's alpha to fully opaque.
     */
    private val loadingAnimator by lazy {
        AnimatorInflater.loadAnimator(
            context,
            R.anim.widget_animation
        ).apply {
            setTarget(getRootView())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    getRootView().alpha = 1F
                }

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    open fun configure(dataModel: T) {
        when (this) {
            // Header widgets carry no data to update
            is WLHeaderView -> {
                applyGlobalTheme()
                stopLoadingAnimation()
            }
            else -> {
                applyGlobalTheme()
                updateData(dataModel)
                stopLoadingAnimation()
            }
        }
    }

    abstract fun updateData(dataModel: T)
    abstract fun applyGlobalTheme()
    abstract override fun getRootView(): ViewGroup

    open fun startLoadingAnimation() {
        // Only VISIBLE children become INVISIBLE, so GONE children keep their state and still take
        // no space.
        getRootView().children.forEach { v ->
            if (v.isVisible) v.isInvisible = true
        }
        loadingAnimator.start()
    }

    open fun stopLoadingAnimation() {
        getRootView().children.forEach { v ->
            if (v.isInvisible) v.isVisible = true
            v.alpha = 1F
        }
        loadingAnimator.cancel()
    }
}
