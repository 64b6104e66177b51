package com.zalmeto.epswidgetlibrary

/**
 * Called when a widget's press animation has finished.
 */
fun interface AnimationEndListener {
    fun onAnimationEnd()
}
