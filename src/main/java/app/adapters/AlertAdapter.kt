/*
 * Shows alerts in a RecyclerView, filtered by category and ordered newest first, and lets a
 * removed alert be put back in its old place. Removed alerts move from the visible list into a
 * pending-deletion list, while a sorted master copy keeps each alert's original slot;
 * cancelDeleteAlert uses that copy to compute where to reinsert. Row holders report dismissals and
 * clicks through AlertListener, and the adapter passes them on to its AlertInteractionListener.
 * setBranding must run before the first bind, and each setAlertsWithCategory call resets the
 * master and pending lists.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemAlertBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AlertAdapter(
    private val listener: AlertInteractionListener,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<AlertViewHolder>(), AlertViewHolder.AlertListener {

    private var alerts = mutableListOf<Alert>()
    /**
     * Read on every bind, so setBranding must be called before any row is bound or the lateinit
     * access throws.
     */
    private lateinit var mBranding: Branding
    private val disposables = CompositeDisposable()
    private var selectAll = false
    private var selectionEnabled = false
    private var category = "" // Last category passed to setAlertsWithCategory
    private var sourceAlerts = mutableListOf<Alert>() // Last alerts passed to setAlertsWithCategory
    /**
     * Only setAlertsWithCategory refills it and only purgeAlert removes from it, so a dismissed
     * alert keeps its slot here until purged.
     */
    private val masterAlerts = mutableListOf<Alert>() // Sorted list used to compute reinsertion positions
    private val pendingDeletionAlerts = mutableListOf<Alert>()

    /**
     * Once an alert is out of both lists, cancelDeleteAlert finds no index for it and only logs.
     */
    fun purgeAlert(alert: Alert) {
        pendingDeletionAlerts.remove(alert)
        masterAlerts.remove(alert)
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return alerts.size
    }

    override fun getItemId(position: Int): Long {
        return alerts[position].notificationId.hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlertViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)
        val itemView: ItemAlertBinding =
            ItemAlertBinding.inflate(inflater, parent, false)

        val viewHolder = AlertViewHolder(itemView, this)
        return viewHolder
    }

    override fun onBindViewHolder(
        alertViewHolder: AlertViewHolder,
        position: Int
    ) {
        val alert = alerts.get(position)
        alertViewHolder.bind(alert, mBranding)
    }

    /**
     * "read" keeps read alerts, "unread" keeps unread ones, and any other category keeps all of
     * them. For the two filters a new list is built; otherwise the caller's list is sorted in
     * place and shown directly, so row removals also change that list and sourceAlerts. Each call
     * also refills masterAlerts and drops all pending deletions.
     */
    fun setAlertsWithCategory(alerts: MutableList<Alert>, category: String) {
        this.sourceAlerts = alerts
        this.category = category
        if (category == "read") {
            this.alerts = alerts.filter { !it.isUnread() }.sortedByDescending { it.dateTime }.toMutableList()
            masterAlerts.clear()
            masterAlerts.addAll(this.alerts.sortedByDescending { it.dateTime })
            pendingDeletionAlerts.clear()
        } else if (category == "unread"){
            this.alerts = alerts.filter { it.isUnread() }.sortedByDescending { it.dateTime }.toMutableList()
            masterAlerts.clear()
            masterAlerts.addAll(this.alerts.sortedByDescending { it.dateTime })
            pendingDeletionAlerts.clear()
        } else {
            alerts.sortByDescending { it.dateTime }
            this.alerts = alerts
            masterAlerts.clear()
            masterAlerts.addAll(this.alerts)
            pendingDeletionAlerts.clear()
        }
        notifyDataSetChanged()
    }

    fun setBranding(branding: Branding) {
        this.mBranding = branding
        notifyDataSetChanged()
    }

    /**
     * Matches by notificationId, removes the row, parks the alert as pending so it can be
     * restored, then tells the listener; an alert not in the visible list is only logged.
     */
    override fun onAlertDismissed(alert: Alert) {
        // Remove from local list
        val position = alerts.indexOfFirst { it.notificationId == alert.notificationId }
        if (position >= 0) {
            Logger.log("onRequestAlertDeletion: Removing deletedAlert at %d", position)
            alerts.removeAt(position)
            notifyItemRemoved(position)
            pendingDeletionAlerts.add(alert)
            listener.onAlertDeleted(alert)
        } else {
            Logger.log("onRequestAlertDeletion: Tried to remove an deletedAlert but couldn't find it locally.  AlertId = [%d]", alert.notificationId)
        }
    }

    fun cancelDeleteAlert(alert: Alert) {
        // Sort the pending deletions by their position in masterAlerts, so that the offsets below are computed in order.
        if (pendingDeletionAlerts.size > 1) {
            pendingDeletionAlerts.sortWith { a, b: Alert? ->
                val masterIndexA = masterAlerts.indexOf(a)
                masterIndexA.compareTo(masterAlerts.indexOf(b))
            }
        }

        for (i in 0 until pendingDeletionAlerts.size) {
            Logger.log("cancelDeleteAlert: mAlertsPendingDeletion[%d]=%s", i, pendingDeletionAlerts[i].title)
        }

        val masterIndex = masterAlerts.indexOf(alert)
        val deletedIndex = pendingDeletionAlerts.indexOf(alert)
        // Both lookups use equality; if either fails, nothing is reinserted and the pending list
        // is left as it was.
        if (masterIndex < 0 || deletedIndex < 0) {
            Logger.log("cancelDeleteAlert: invalid index! masterIndex=%d deletedIndex=%d", masterIndex, deletedIndex)
            return
        }

        // The alert's position in the list is its master position minus the number of pending deletions before it.
        val indexOffset = masterIndex - deletedIndex

        Logger.log(
            "cancelDeleteAlert: Reinserting %s at index = (%d - %d = %d)",
            alert.title,
            masterIndex,
            deletedIndex,
            indexOffset
        )
        // Example: masterAlerts [A, B, C, D] with B and C pending shows [A, D]; restoring C gives
        // 2 - 1 = 1, so the list becomes [A, C, D].
        alerts.add(indexOffset, alert)
        notifyItemInserted(indexOffset)

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // Scrolls only when the restored row lands at or above the first fully visible row; if no
        // row is fully visible the position is -1 and no scroll happens.
        if (layoutManager != null && indexOffset <= layoutManager.findFirstCompletelyVisibleItemPosition()) {
            recyclerView.scrollToPosition(indexOffset)
        }
         // Removed only after the offset is used, because deletedIndex counts this alert's
         // predecessors in the sorted pending list.
         pendingDeletionAlerts.removeAt(deletedIndex)
         updateDeleteCount()
    }

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        notifyDataSetChanged()
    }

    /**
     * Counts visible alerts whose isSelectedForDelete is true and passes the number to the
     * listener; with no scheduler, fromIterable emits on the calling thread, and the disposable is
     * held until clearSubscriptions.
     */
    private fun updateDeleteCount() {
        val disposable = Observable.fromIterable(alerts)
            .filter {
                it.isSelectedForDelete()}.count()
            .subscribe(
                {numberOfDeletes ->
                    listener.onAlertsMarkedForDeleteCountUpdated(numberOfDeletes.toInt())
                }, {error ->
                    error.printStackTrace()
                }
            )
        disposables.add(disposable)
    }

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        notifyDataSetChanged()
    }

    fun clearSubscriptions() {
        disposables.clear()
    }

    fun refreshAlert(alert: Alert) {
        val index = alerts.indexOf(alert)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    // Alert interaction listener

    override fun onAlertClicked(alert: Alert) {
        // Rebuilds the list from the last source and category before forwarding the click, which
        // also drops any pending deletions.
        setAlertsWithCategory(sourceAlerts, category)
        listener.onAlertClicked(alert)
    }

    /**
     * Each alert found by equality is removed at the index it has at that moment, so later indexes
     * already reflect earlier removals. The listener still gets the whole given list, including
     * alerts that were not shown.
     */
    fun deleteAlertsBatch(alertsToDelete: List<Alert>) {
        for (alert in alertsToDelete) {
            val index = alerts.indexOf(alert)
            if (index >= 0) {
                alerts.remove(alert)
                notifyItemRemoved(index)
                pendingDeletionAlerts.add(alert)
            }
        }
        listener.onAlertsBatchDeleted(alertsToDelete)
        updateDeleteCount()
    }

    interface AlertInteractionListener {
        fun onAlertClicked(alert: Alert)

        fun onAlertDeleted(alert: Alert)

        fun onAlertsBatchDeleted(alerts: List<Alert>)

        fun onAlertsMarkedForDeleteCountUpdated(count: Int)
    }
}
