/*
 * Starts each widget's loading animation in list order with a stagger, scheduling from the main
 * thread through MainThreadExecutor.
 */
package com.zalmeto.epswidgetlibrary

import android.os.Handler
import android.os.Looper
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import java.util.concurrent.Executor

class WidgetAnimationManager constructor(
    private val widgets: ArrayList<WLWidget<*>> = arrayListOf()
) {
    private val executor by lazy(ExecutorFactory)

    fun startAnimation(){
        // Handler() binds to the calling thread's looper, here the main one because the executor
        // posts this block there. For example, index 2 starts at 400 ms.
        executor.execute{
            // Each widget starts 200 ms after the previous one.
            widgets.forEachIndexed { index, widget ->
                Handler().postDelayed({
                    widget.startLoadingAnimation()
                }, (index * 200).toLong())
            }
        }
    }

    internal class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(runnable: Runnable?) {
            // A null runnable is dropped rather than posted.
            runnable?.let { handler.post(it) }
        }
    }
}
