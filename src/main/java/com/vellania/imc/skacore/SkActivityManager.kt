/*
 * Process-wide tracker of the foreground activity, registered as lifecycle callbacks on the
 * Application through init. onActivityResumed sets the current activity, onActivityStopped or
 * onActivityDestroyed for that same activity clears it, and onActivityPaused only raises the
 * paused flag. Each set or clear notifies weakly held listeners and then prunes entries whose
 * listener was collected. It can also restart at a configured landing activity or launch
 * KillAppActivity, both in a new cleared task. init must run before requireInstance.
 */
package com.vellania.imc.skacore

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import timber.log.Timber

import java.lang.ref.WeakReference
import java.util.Locale

class SkActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null
    private var currentActivity: Activity? = null
    /**
     * Held weakly, so the manager never keeps a listener alive; callers must keep their own strong
     * reference or the listener silently stops getting callbacks.
     */
    private val listeners: ArrayList<WeakReference<ActivityListener>> = ArrayList(1)
    private var landingActivityClass: Class<*>? = null
    /**
     * True from an onActivityPaused until the next set or clear of the current activity.
     */
    private var paused: Boolean = false

    private constructor(application: Application) : this() {
        this.application = application
        this.application!!.registerActivityLifecycleCallbacks(this)
    }

    private fun hasCurrentActivity(): Boolean {
        return this.currentActivity != null
    }

    /**
     * Collects dead references first and removes them afterwards, because removing from an
     * ArrayList inside forEach would throw ConcurrentModificationException.
     */
    private fun pruneListeners() {
        val gcedListeners = ArrayList<WeakReference<ActivityListener>>(1)

        listeners.forEach {
            if (it.get() == null)
                gcedListeners.add(it)
        }

        gcedListeners.forEach {
            listeners.remove(it)
        }
    }

    private fun setCurrentActivity(activity: Activity?) {
        this.paused = false

        if (activity == null) {
            this.clearCurrentActivity()
            return
        }

        val activityName = String.format(
            Locale.getDefault(),
            "[%d%s] %s",
            activity.taskId,
            if (activity.isTaskRoot) "r" else "",
            activity.localClassName
        )

        // Captured before the assignment below, so onActivityAttached fires only when going from
        // no activity to one, such as a resume after a stop, not when one resumed activity
        // directly replaces another.
        val hadCurrentActivity = this.hasCurrentActivity()

        this.currentActivity = activity

        // notify all listeners
        var noGcListeners = true

        this.listeners.forEach {
            val listener = it.get()

            if (listener != null) {
                if (!hadCurrentActivity) {
                    listener.onActivityAttached()
                }

                listener.onActivityChanged(activity)
            } else {
                noGcListeners = false
            }
        }

        if (!noGcListeners)
            this.pruneListeners()
    }

    private fun clearCurrentActivity() {
        this.paused = false

        // Requires a current activity, or the !! throws; onActivityStopped and onActivityDestroyed
        // check this before calling.
        val currentActivity = this.currentActivity!!

        val activityName = String.format(
            Locale.getDefault(),
            "[%d%s] %s",
            currentActivity.taskId,
            if (currentActivity.isTaskRoot) "r" else "",
            currentActivity.localClassName
        )

        // Always true here given the !! above, so each live listener gets onActivityDetached
        // before onActivityChanged(null).
        val hadCurrentActivity = this.hasCurrentActivity()

        this.currentActivity = null

        // notify all listeners
        var noGcListeners = true

        this.listeners.forEach {
            val listener = it.get()

            if (listener != null) {
                if (hadCurrentActivity) {
                    listener.onActivityDetached()
                }

                listener.onActivityChanged(null)
            } else {
                noGcListeners = false
            }
        }

        if (!noGcListeners)
            this.pruneListeners()


    }

    /**
     * Duplicates are not checked, so adding the same listener twice delivers every callback to it
     * twice.
     */
    fun addListener(listener: ActivityListener) {
        val listenerRef = WeakReference<ActivityListener>(listener)
        this.listeners.add(listenerRef)
    }

    /**
     * Without a prior setLandingActivity this only logs an error and starts nothing.
     */
    fun dropToLandingActivity() {
        val landingActivityClass = this.landingActivityClass

        if (landingActivityClass == null) {
            Log.e("SkActivityManager", "dropToLandingActivity: Landing activity has not been set!")
            return
        }

        val dropIntent = Intent(application, landingActivityClass)

        // NEW_TASK is needed because application is not an activity context; CLEAR_TASK drops the
        // activities already in that task.
        dropIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        application!!.startActivity(
            dropIntent
        )
    }

    fun isPaused(): Boolean {
        return this.paused
    }

    fun startKillAppActivity() {
        application!!.startActivity(KillAppActivity.createIntent(application))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        this.setCurrentActivity(activity)
    }

    /**
     * Only sets paused; the activity stays current until it stops or is destroyed, so a paused
     * activity still counts as current.
     */
    override fun onActivityPaused(activity: Activity) {
        val activityName = String.format(
            Locale.getDefault(),
            "[%d%s] %s",
            activity.taskId,
            if (activity.isTaskRoot) "r" else "",
            activity.localClassName
        )

        Timber.d(" ~~ onActivityPaused: %s", activityName)
        this.paused = true
    }

    override fun onActivityStopped(activity: Activity) {
        // The identity check ignores the stop of an activity already replaced, e.g. A stopping
        // after B has resumed leaves B current.
        if (this.currentActivity == activity) {
            this.clearCurrentActivity()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.currentActivity == activity) {
            this.clearCurrentActivity()
        }
    }

    interface ActivityListener {
        fun onActivityChanged(currentActivity: Activity?)
        fun onActivityDetached()
        fun onActivityAttached()
    }

    companion object SkActivityManagerCompanion {
        private var instance: SkActivityManager? = null

        /**
         * Throws instead of returning null when init has not run; getInstance returns null in that
         * case.
         */
        @Synchronized
        fun requireInstance(): SkActivityManager {
            if (instance == null)
                throw ExceptionInInitializerError("SkActivityManager has not been initialized")

            return instance!!
        }

        @Synchronized
        fun getInstance(): SkActivityManager? = instance

        @Synchronized
        fun init(application: Application) {
            // Later init calls are ignored, so the first Application passed is kept and callbacks
            // are registered only once.
            if (instance == null) {
                instance = SkActivityManager(application)
            }
        }
    }

    fun setLandingActivity(landingClass: Class<*>?) {
        this.landingActivityClass = landingClass
    }
}
