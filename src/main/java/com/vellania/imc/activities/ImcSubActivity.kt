package com.vellania.imc.activities

import android.view.View
import com.vellania.imc.skacore.widget.ErrorBanner

/**
 * Base of the screens opened over the dashboard: the presenter's loading calls reach the screen as
 * loadStarted/loadEnded, and messages are shown in a banner over the screen's content view.
 */
abstract class ImcSubActivity : ImcBaseActivity() {

    abstract fun getContentView(): View

    protected open fun loadStarted() {}

    protected open fun loadEnded() {}

    // The presenters call hideLoading when a load starts and showLoading when it has ended.
    override fun hideLoading() = loadStarted()

    override fun showLoading() = loadEnded()

    override fun showMessage(title: String?, message: String?) {
        ErrorBanner.make(getContentView(), title, message, 3500).show()
    }
}
