/*
 * Two PressAnimation builders: one chains scale, duration and finish listener, the other applies a
 * configuration block.
 */
@file:JvmName("PressAnimationKt")

package com.zalmeto.epswidgetlibrary

import android.view.View

fun View.pressAnimation(scale: Float, duration: Int, listener: AnimationEndListener):PressAnimation{
    return PressAnimation(this).scale(scale).duration(duration).onFinishListener(listener)
}

fun pressAnimation(view: View, block: PressAnimation.() -> Unit):PressAnimation{
    return PressAnimation(view).apply(block)
}
