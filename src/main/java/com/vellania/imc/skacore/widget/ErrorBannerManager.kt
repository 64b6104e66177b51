/*
 * Shows error messages in one banner laid over the current activity's content view. While no
 * activity is known or the app is paused, the message is held instead. The single instance
 * registers with SkActivityManager on first request and replays any held message in
 * onActivityChanged. onShow and onHide track whether a banner is on screen, so a message that
 * arrives while one is shown changes its text rather than adding a second banner.
 */
package com.vellania.imc.skacore.widget

import android.app.Activity
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.vellania.imc.skacore.SkActivityManager

class ErrorBannerManager private constructor(): SkActivityManager.ActivityListener, ErrorBanner.VisibilityListener {

   private var activity: Activity? = null
   private var banner: ErrorBanner? = null
   private var message: String = ""
   private var pendingMessage: String? = null
   private var pendingAction: String? = null

   companion object Companion {

      private var instance: ErrorBannerManager? = null

      /**
       * Creates the instance lazily and registers it as a listener only on this first call, so
       * later calls add no duplicate listener.
       */
      fun getInstance(): ErrorBannerManager? {
         if (instance == null) {
            instance = ErrorBannerManager()
            SkActivityManager.getInstance()?.addListener(instance!!)
         }
         return instance
      }
   }

   // ActivityListener implementation
   override fun onActivityAttached() {}

   override fun onActivityDetached() {}

   override fun onActivityChanged(activity: Activity?) {
      this.activity = activity

      var action = pendingAction
      // A set pending field means an earlier showMessage was deferred; showMessage clears both
      // only when it can actually show the message.
      if (action != null || pendingMessage != null) {
         showMessage(pendingMessage, pendingAction)
      }

      banner = null
   }

   // BannerListener implementation
   override fun onShow(banner: ErrorBanner) {
      this.banner = banner
   }

   override fun onHide(banner: ErrorBanner) {
      this.banner = null
   }

   fun showMessage(message: String?, action: String?) {
      // Without a visible activity the message is kept until the next one is attached
      if (activity == null || SkActivityManager.getInstance()!!.isPaused()) {
         pendingMessage = message
         pendingAction = action
         return
      }
      pendingAction = null
      pendingMessage = null

      val v = activity!!.window.decorView
      val parent = v.findViewById<View>(android.R.id.content) as ViewGroup
      // The message is treated as HTML and reduced to plain text; a null or empty message becomes
      // an empty string.
      this.message = if (message != null && message.isNotEmpty()) Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString() else ""

      val b = banner
      if (b == null) {
         banner = ErrorBanner.make(parent, this.message, action, 3500)
         banner!!.setListener(this)
         banner!!.show()
      }
      else {
         b.changeMessage(this.message, action)
      }
   }
}
