/*
 * Makes a new MainThreadExecutor per call, and WidgetAnimationManager uses it as a lazy
 * initializer.
 */
package com.zalmeto.epswidgetlibrary

internal object ExecutorFactory: () -> WidgetAnimationManager.MainThreadExecutor {
    override fun invoke(): WidgetAnimationManager.MainThreadExecutor {
        return WidgetAnimationManager.MainThreadExecutor()
    }
}
