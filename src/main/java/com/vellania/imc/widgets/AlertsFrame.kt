/*
 * Shows a filterable, swipe-deletable list of alerts in a RecyclerView and reports user actions to
 * an AlertsFrameListener. Only the constructor that takes a listener runs init, which wires up the
 * adapter, the back arrow and the encrypted preferences; the other constructors leave those
 * lateinit fields unset, so most methods would then throw. setAlerts must run before any method
 * that reads mAlerts, such as alertWasRead, the delete callbacks or initiateBatchDelete. Deletes
 * are staged: the adapter hides an alert and a snackbar offers Undo. Only a dismissal without Undo
 * sends onRequestDeleteAlert, and onReceivedAlertDeleteResponse then purges or restores the alert.
 */
package com.vellania.imc.widgets

import com.vellania.imc.api.dto.Alert
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Process
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.AlertAdapter
import app.enrollment.ui.AppFonts
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.IncludeAlertsframeBinding
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import logging.Logger
import recycler.RecyclerHelper
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import ui.snackbar.SnackbarBuilder
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class AlertsFrame : FrameLayout, AlertAdapter.AlertInteractionListener {
    private val binding: IncludeAlertsframeBinding by ViewBindingDelegateForCustomView(IncludeAlertsframeBinding::class.java, context, this)
    private lateinit var mPreferences: SharedPreferences
    /**
     * True while batch-delete mode is on; it decides whether a removal gets the single-alert
     * snackbar or the batch snackbar.
     */
    private var isEditing: Boolean = false
    /**
     * Holds the counting and collecting subscriptions so that clearOutResources can drop them
     * together.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var mAlertsFrameListener: AlertsFrameListener
    /**
     * Colour of the snackbar Undo action; it stays 0 until setBranding copies the accent colour
     * into it.
     */
    private var mSnackbarActionTextColor: Int = 0
    private lateinit var mRecyclerAdapter: AlertAdapter
    /**
     * Alerts hidden but not yet confirmed deleted; entries are added when a snackbar is shown and
     * removed on Undo or when the server response arrives.
     */
    private var mAlertsDeletePending: MutableList<Alert> = ArrayList()
    private lateinit var mAlerts: List<Alert>
    /**
     * Starts true, so isLoading reports loading until setLoading(false) is called.
     */
    private var mIsLoading: Boolean = true
    /**
     * Active filter, one of "all", "read" or "unread", sent with each clicked alert and saved
     * under "filterAlerts" when a tab is tapped; the filter argument of setAlerts does not change
     * it.
     */
    private var filterAlerts: String = "all"

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, listener: AlertsFrameListener) :
            super(context, attrs, defStyleAttr) {
        init(context, listener)
    }

    /**
     * These constructors skip init, so mRecyclerAdapter, mPreferences and mAlertsFrameListener
     * remain unset.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    // Shows the empty-state container when there is nothing to list for the filter
    private fun checkLists(alerts: List<Alert>, filterAlerts: String){
        val container = binding.llAlertsFrameNoUnreadMessageContainer.getRoot()
        // Example: with two read alerts and filter "unread", nothing matches, so the empty-state
        // container shows; with "read" or "all" it is hidden.
        if (alerts.isEmpty() || filteredFirstIsNull(alerts, filterAlerts)){
            container.setVisibility(VISIBLE)
        }
        else{
            container.setVisibility(GONE)
        }
    }


    private fun init(context: Context, alertsFrameListener: AlertsFrameListener) {
        mAlertsFrameListener = alertsFrameListener

        // Raises the progress indicator above its siblings so the list never covers it.
        binding.mpbAlertsLoadingIndicator.bringToFront()

        val layoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        // The adapter gets this frame as its interaction listener, so clicks, deletes and
        // selection counts come back through the overrides below.
        mRecyclerAdapter = AlertAdapter(this, binding.rvAlertsFrameContent)

        binding.rvAlertsFrameContent.layoutManager = layoutManager
        binding.rvAlertsFrameContent.adapter = mRecyclerAdapter
        RecyclerHelper.configure(binding.rvAlertsFrameContent)

        binding.ivAlertsLeftarrow.setOnClickListener { v: View? ->
            mAlertsFrameListener.onArrowLeftClicked()
        }

        // Opens or creates the "imc_prefs" file, with keys encrypted by AES-256-SIV and values by
        // AES-256-GCM under a keystore master key; here it only stores the chosen filter.
        mPreferences = EncryptedSharedPreferences.create(
                "imc_prefs",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun updateUnreadAlertCount() {
        // Shows the empty-state container only when the whole list is empty, whatever the filter;
        // checkLists applies the filter-aware rule.
        binding.llAlertsFrameNoUnreadMessageContainer.getRoot().setVisibility(if (mAlerts.isEmpty()) View.VISIBLE else View.GONE)

        // Update the # unread alerts
        val d: Disposable = Observable.fromIterable(mAlerts)
                .filter { alert: Alert -> alert.isUnread() }.count()
                .subscribe({ count: Long ->
                    mAlertsFrameListener.onUnreadAlertCountUpdated(count.toInt())
                }) { obj: Throwable -> obj.printStackTrace() }

        // fromIterable with count() emits on the calling thread during subscribe, so the listener
        // already has the count when the finished disposable is added here. For example, three
        // alerts with two unread report 2.
        compositeDisposable.add(d)
    }

    override fun onAlertClicked(alert: Alert) {
        // Passes the active filter along with the alert to the listener.
        mAlertsFrameListener.onAlertClicked(alert, filterAlerts)
    }

    fun alertWasRead(alert: Alert, status: Boolean) {
        // A status of true marks the alert read and false marks it unread again; the adapter
        // redraws only that alert, then the count is recomputed from mAlerts.
        if (status) alert.setIsUnread(false) else alert.setIsUnread(true)
        mRecyclerAdapter.refreshAlert(alert)
        updateUnreadAlertCount()
    }

    fun clearOutResources() {
        // clear() disposes the held subscriptions but keeps the container usable, so later counts
        // can still be added to it.
        compositeDisposable.clear()
        mRecyclerAdapter.clearSubscriptions()
    }

    override fun onAlertDeleted(deletedAlert: Alert) {
        // Logs the priority of the current thread, not its id, next to the alert.
        Logger.log("onAlertDeleted() called with: deletedAlert = [%s] tid = [%d]", deletedAlert.toString(), Process.getThreadPriority(Process.myTid()))
        // Captured by both snackbar callbacks: Undo sets it, and the dismiss callback then skips
        // the delete request.
        var animateSnackOut = false
        // The single-alert snackbar appears only outside batch mode; in batch mode the unread
        // count is refreshed and nothing else happens.
        if (!isEditing) {
            mAlertsDeletePending.add(deletedAlert)
            SnackbarBuilder.make(this, "Alert Deleted", Snackbar.LENGTH_LONG)
                    .setCallback(object : Snackbar.Callback() {
                        override fun onDismissed(snackbar: Snackbar, event: Int) {
                            // Timeout, swipe and replacement by another snackbar all end here; the
                            // server delete is requested only when Undo was not pressed.
                            if (!animateSnackOut) {
                                // Delete the alert
                                mAlertsFrameListener.onRequestDeleteAlert(deletedAlert)
                            }
                            super.onDismissed(snackbar, event)
                        }
                    })
                    .setAction("Undo") { v: View? ->
                        animateSnackOut = true

                        // Puts the alert back into the adapter's list before the count is
                        // recomputed.
                        mRecyclerAdapter.cancelDeleteAlert(deletedAlert)

                        // Update unread count to include this alert again
                        updateUnreadAlertCount()
                        mAlertsDeletePending.remove(deletedAlert)
                    }
                    .setActionTextColor(mSnackbarActionTextColor)
                    .show()
        }

        // Note, we are not letting the alert get deleted until undo action has elapsed time

        // Update unread count to exclude this alert
        updateUnreadAlertCount()
    }

    override fun onAlertsBatchDeleted(deletedAlerts: List<Alert>) {
        // Uses the same Undo scheme as onAlertDeleted, but one snackbar covers the whole group,
        // and a dismissal without Undo sends one delete request per alert.
        Logger.log("onAlertsBatchDeleted() called with: deletedAlerts = [%s] tid = [%d]", deletedAlerts, Process.getThreadPriority(Process.myTid()))
        var animateSnackOut = false

        // Update unread count to exclude this alert
        updateUnreadAlertCount()
        // The batch snackbar appears only in batch mode, the reverse of onAlertDeleted.
        if (isEditing) {
            mAlertsDeletePending.addAll(deletedAlerts)
            // The message counts the batch: 1 gives "1 Alert Deleted" and 3 gives "3 Alerts
            // Deleted".
            SnackbarBuilder.make(this,
                            String.format(Locale.getDefault(), "%d %s Deleted", deletedAlerts.size, if (deletedAlerts.size > 1) "Alerts" else "Alert"),
                            Snackbar.LENGTH_LONG)
                    .setCallback(object : Snackbar.Callback() {
                        override fun onDismissed(snackbar: Snackbar, event: Int) {
                            if (!animateSnackOut) {
                                // Delete the batch of alerts
                                for (alert in deletedAlerts) {
                                    mAlertsFrameListener.onRequestDeleteAlert(alert)
                                }
                            }
                            super.onDismissed(snackbar, event)
                        }
                    })
                    .setAction("Undo") { v: View? ->
                        animateSnackOut = true
                        // Each alert is restored in the adapter separately, then the count is
                        // recomputed once.
                        for (alert in deletedAlerts) {
                            mRecyclerAdapter.cancelDeleteAlert(alert)

                        }
                        // Update unread count to include this alert again
                        updateUnreadAlertCount()
                        mAlertsDeletePending.removeAll(deletedAlerts)
                    }
                    .setActionTextColor(mSnackbarActionTextColor)
                    .show()
        }
    }

    override fun onAlertsMarkedForDeleteCountUpdated(count: Int) {
        // Relays the adapter's selection count unchanged.
        mAlertsFrameListener.onAlertsMarkedForDeleteCountUpdated(count)
    }

    /**
     * The whole list is redrawn at once, hence the suppressed lint warning.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAlerts(alerts: List<Alert>, filter: String) {
        binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.setVisibility(View.GONE)
        binding.alertTopFilters.alertTopFilters.setVisibility(View.VISIBLE)
        // Removes the refresh listener armed by onLoadError, so pull-to-refresh works only while
        // the error state is shown.
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        // Stored first, because updateUnreadAlertCount and the tab listeners below read mAlerts.
        this.mAlerts = alerts

        // Cache alerts, to allow updating # unread alerts without reinitializing adapter, when marked as read/unread
        updateUnreadAlertCount()

        checkLists(alerts, filter)

        // Notify recycler view to redraw alerts
        mRecyclerAdapter.setAlertsWithCategory(alerts as MutableList<Alert>, filter)
        // The adapter has the new list and filter by now, so a full redraw picks up both.
        mRecyclerAdapter.notifyDataSetChanged()

        // The listeners are re-registered on every call. Each tab highlights itself, clears the
        // other two backgrounds, sets the separators, saves the filter and calls setAlerts again
        // with the cached list.
        val alertTopFilters = binding.alertTopFilters
        alertTopFilters.alertTextvAll.setOnClickListener(View.OnClickListener {
            alertTopFilters.alertTextvAll.setBackgroundResource(R.drawable.rounded_corner)
            alertTopFilters.alertTextvUnread.setBackgroundResource(0)
            alertTopFilters.alertTextvRead.setBackgroundResource(0)
            alertTopFilters.viewAlertSeparation1.setVisibility(View.GONE)
            alertTopFilters.viewAlertSep2.setVisibility(View.VISIBLE)
            filterAlerts = "all"
            mPreferences.edit().putString("filterAlerts", filterAlerts).apply()
            setAlerts(mAlerts, filterAlerts)
        })

        alertTopFilters.alertTextvRead.setOnClickListener(View.OnClickListener {
            alertTopFilters.alertTextvRead.setBackgroundResource(R.drawable.rounded_corner)
            // Only the read and unread tabs set an elevation.
            alertTopFilters.alertTextvRead.setElevation(10f)
            alertTopFilters.viewAlertSeparation1.setVisibility(View.VISIBLE)
            alertTopFilters.viewAlertSep2.setVisibility(View.GONE)
            alertTopFilters.alertTextvUnread.setBackgroundResource(0)
            alertTopFilters.alertTextvAll.setBackgroundResource(0)
            filterAlerts = "read"
            mPreferences.edit().putString("filterAlerts", filterAlerts).apply()
            setAlerts(mAlerts, filterAlerts)

        })

        alertTopFilters.alertTextvUnread.setOnClickListener(View.OnClickListener {
            alertTopFilters.alertTextvUnread.setBackgroundResource(R.drawable.rounded_corner)
            alertTopFilters.alertTextvUnread.setElevation(10f)
            alertTopFilters.viewAlertSeparation1.setVisibility(View.GONE)
            // Selecting unread hides both separators.
            alertTopFilters.viewAlertSep2.setVisibility(View.GONE)
            alertTopFilters.alertTextvAll.setBackgroundResource(0)
            alertTopFilters.alertTextvRead.setBackgroundResource(0)
            filterAlerts = "unread"
            mPreferences.edit().putString("filterAlerts", filterAlerts).apply()
            setAlerts(mAlerts, filterAlerts)
        })
    }

    fun setBranding(branding: Branding) {
        // Needs init to have run, since the adapter is used first.
        mRecyclerAdapter.setBranding(branding)
        // Tell RV to redraw
        binding.rvAlertsFrameContent.requestLayout()
        // Tints the error logo with the accent colour; SRC_ATOP keeps the image's shape and
        // replaces its colours.
        binding.errorFrame.imgvIncludeErrorFrameErrorMessageLogo.setColorFilter(branding.theme.colors.accent(),
                PorterDuff.Mode.SRC_ATOP)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle.setTextColor(branding.theme.colors.accent())
        // All three error texts use the same header font from the branding theme.
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint)

        // Toolbar
        binding.tbAlertsFrameToolbar.setBackgroundColor(branding.theme.colors.primaryColor())
        // Kept for snackbars shown later by the delete callbacks.
        mSnackbarActionTextColor = branding.theme.colors.accent()

        // The filter tabs and the headline use fixed fonts from AppFonts rather than branding
        // fonts.
        binding.alertTopFilters.alertTextvAll.setTypeface(AppFonts.robotoRegular)
        binding.alertTopFilters.alertTextvUnread.setTypeface(AppFonts.robotoRegular)
        binding.alertTopFilters.alertTextvRead.setTypeface(AppFonts.robotoRegular)
        binding.alertsFrameHeadline.setTypeface(AppFonts.robotoMedium)
    }

    fun setInBatchDeleteMode(isInDeleteMode: Boolean) {
        // Switching mode changes which delete callback shows a snackbar.
        isEditing = isInDeleteMode

        // Tell recycler views to go into edit mode
        mRecyclerAdapter.setSelectionEnabled(isEditing)
    }

    fun initiateBatchDelete() {
        // Does nothing outside batch mode.
        if (isEditing) {
            // Create a temp list to hold alerts marked for delete
            val alertsMarkedForDeleteDuringBatchAction: MutableList<Alert> = ArrayList<Alert>()
            // The subscription runs synchronously, so the list holds every selected alert before
            // deleteAlertsBatch receives it.
            val d: Disposable = Observable.fromIterable(mAlerts)
                    .filter { alert: Alert -> alert.isSelectedForDelete() }
                    .subscribe({ alertToDelete: Alert -> alertsMarkedForDeleteDuringBatchAction.add(alertToDelete) })
                    { obj: Throwable -> obj.printStackTrace() }

            // Delete batch of alerts marked for delete
            mRecyclerAdapter.deleteAlertsBatch(alertsMarkedForDeleteDuringBatchAction)
            compositeDisposable.add(d)
        }
    }

    fun editCancelled() {
        isEditing = false
        // Clears the selection flag on every cached alert, not only in the adapter, so the next
        // batch starts with nothing selected.
        for (alert in mAlerts)
            alert.setSelectedForDelete(false)

        mRecyclerAdapter.setSelectionEnabled(false)
    }

    fun onDynamicHeaderClicked(){
        val alertTopFilters = binding.alertTopFilters
        // Styles the unread tab as if it were tapped, but neither changes filterAlerts nor reloads
        // the list.
        alertTopFilters.alertTextvUnread.setBackgroundResource(R.drawable.rounded_corner)
        alertTopFilters.viewAlertSeparation1.setVisibility(View.GONE)
        alertTopFilters.viewAlertSep2.setVisibility(View.GONE)
        alertTopFilters.alertTextvAll.setBackgroundResource(0)
        alertTopFilters.alertTextvRead.setBackgroundResource(0)
    }

    fun onCriticalAlertViewClicked(){
        val alertTopFilters = binding.alertTopFilters
        // Applies the same tab styling as onDynamicHeaderClicked.
        alertTopFilters.alertTextvUnread.setBackgroundResource(R.drawable.rounded_corner)
        alertTopFilters.viewAlertSeparation1.setVisibility(View.GONE)
        alertTopFilters.viewAlertSep2.setVisibility(View.GONE)
        alertTopFilters.alertTextvAll.setBackgroundResource(0)
        alertTopFilters.alertTextvRead.setBackgroundResource(0)
    }

    fun onReceivedAlertDeleteResponse(deletedAlert: Alert, isSuccessful: Boolean) {
        // Success removes the alert from the adapter for good; failure clears its selection and
        // puts it back. Either way it leaves the pending list and the count is recomputed.
        if (isSuccessful) {
            mRecyclerAdapter.purgeAlert(deletedAlert)
        } else {
            deletedAlert.setSelectedForDelete(false)

            mRecyclerAdapter.cancelDeleteAlert(deletedAlert)
        }
        mAlertsDeletePending.remove(deletedAlert)

        // Update # unread alerts
        updateUnreadAlertCount()
    }

    fun setLoading(isLoading: Boolean) {
        Logger.log("setLoading() called with: isLoading = [$isLoading]")
        // isLoading returns this stored flag.
        mIsLoading = isLoading
        binding.mpbAlertsLoadingIndicator.setVisibility(if (isLoading) View.VISIBLE else View.GONE)

        // Update recycler view
        mRecyclerAdapter.setSelectAll(isLoading)
    }

    fun onLoadError() {
        // Error state: shows the error frame, hides the filter bar and arms swipe-to-refresh,
        // which stops the spinner at once and asks the listener to reload.
        binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.setVisibility(View.VISIBLE)
        binding.alertTopFilters.alertTopFilters.setVisibility(View.GONE)
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            binding.swipeRefreshLayout.setRefreshing(false)
            mAlertsFrameListener.onRefreshAlertsRequested()
        })
    }

    fun initiateDeleteForAlert(alert: Alert?) {
        // A null alert throws a NullPointerException here through !!.
        mRecyclerAdapter.onAlertDismissed(alert!!)
    }

    val isLoading: Boolean
        get() = mIsLoading

    fun updateLoadingIndicatorVisibility(isVisible: Boolean) {
        // Changes only the indicator and leaves mIsLoading and the adapter as they are, unlike
        // setLoading.
        binding.mpbAlertsLoadingIndicator.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    interface AlertsFrameListener {
        fun onArrowLeftClicked()
        fun onAlertClicked(alert: Alert, filter:String)
        fun onRequestDeleteAlert(alert: Alert)
        fun onUnreadAlertCountUpdated(unreadAlertCount: Int)
        fun onRefreshAlertsRequested()
        fun onAlertsMarkedForDeleteCountUpdated(markedForDeleteCount: Int)
    }
}

/**
 * Returns true when no alert matches the filter: "all" matches every alert,
 * "unread" matches unread alerts and any other value matches read alerts.
 */
private fun filteredFirstIsNull(filtered: List<Alert>, filter: String): Boolean {
    // Example: for [unread A, read B] with "read", A gives true == false and is skipped, B gives
    // false == false and matches, so the result is false.
    return filtered.firstOrNull { it.isUnread() == (filter == "unread") || filter == "all" } == null
}
