/*
 * Builds one row of the alert list from an Alert. Severity label, severity icon and message text
 * all come from the alert's notificationType, and for type "302" also from words in its title. The
 * row also shows the heading, the date, and a side marker that appears only while the alert is
 * unread. The holder keeps the last bound alert so that both a row click and a swipe-close report
 * that alert to the AlertListener. A swipe that fully opens sends an analytics event, and a close
 * posts a dismiss to the main thread.
 */
package app.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsTracker
import app.enrollment.ui.AppFonts

import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemAlertBinding
import com.daimajia.swipe.SwipeLayout

import java.util.Locale

class AlertViewHolder(private val binding: ItemAlertBinding, private val listener: AlertListener) :
    RecyclerView.ViewHolder(binding.root), SwipeLayout.SwipeListener {
    /**
     * Set only by bind, and read by the click listener and onClose, so neither may fire before the
     * first bind.
     */
    private lateinit var mCurrentAlert: Alert
    /**
     * Guards the heading colour so it is applied on the first bind of this holder only; later
     * binds keep that colour even if they pass a different Branding.
     */
    private var headingColorApplied = false


    /**
     * Uses the same codes as getSeverity, and each 1xx code maps to the same string as the 2xx
     * code with the same last two digits. Any code not listed falls to the last string.
     */
    private fun getMessage(alert: Alert): String {
        val title = alert.title.lowercase(Locale.ROOT)
        return when (alert.notificationType) {
            "104" -> getString(2132017239)
            "105" -> getString(2132017456)
            "107" -> getString(2132017369)
            "108" -> getString(2132018324)
            "109" -> getString(2132018356)
            "112" -> getString(2132017512)
            "113" -> getString(2132018336)
            "204" -> getString(2132017239)
            "205" -> getString(2132017456)
            "207" -> getString(2132017369)
            "208" -> getString(2132018324)
            "209" -> getString(2132018356)
            "212" -> getString(2132017512)
            "213" -> getString(2132018336)
            "302" ->
                when {
                    // The title is lowercased with Locale.ROOT, so the match ignores case and does
                    // not depend on the device locale. A title containing both phrases takes the
                    // first branch.
                    title.contains("dormant account activity") -> getString(2132017493)
                    title.contains("positive activity") -> getString(2132018160)
                    else -> getString(2132017644)
                }

            "9102" -> getString(2132017429)
            else -> getString(2132017643)
        }
    }

    /**
     * Follows the severity label, so every label other than the three named ones, "Info" included,
     * gets the fallback icon.
     */
    private fun getSeverityIconRes(alert: Alert): Int {
        return when (getSeverity(alert)) {
            "Critical" -> 2131230842
            "Moderate" -> 2131230845
            "Minor" -> 2131230844
            else -> 2131230843
        }
    }


    /**
     * Example: "208" gives "Minor". Type "302" with title "Positive Activity Seen" lowercases to
     * contain "positive activity", giving "Moderate". An unlisted type gives "Info".
     */
    private fun getSeverity(alert: Alert): String {
        val title = alert.title.lowercase(Locale.ROOT)
        return when (alert.notificationType) {
            "104" -> "Critical"
            "105" -> "Critical"
            "107" -> "Critical"
            "108" -> "Minor"
            "109" -> "Critical"
            "112" -> "Critical"
            "113" -> "Minor"
            "204" -> "Critical"
            "205" -> "Critical"
            "207" -> "Critical"
            "208" -> "Minor"
            "209" -> "Critical"
            "212" -> "Critical"
            "213" -> "Minor"
            "302" ->
                when {
                    title.contains("dormant account activity") -> "Moderate"
                    title.contains("positive activity") -> "Moderate"
                    else -> "Info"
                }

            "9102" -> "Minor"
            else -> "Info"
        }
    }

    private fun getString(resId: Int): String {
        return binding.root.context.resources.getString(resId)
    }

    /**
     * Fills every view on each call, because a recycled holder still shows the previous alert's
     * values.
     */
    fun bind(alertItem: Alert, branding: Branding) {
        mCurrentAlert = alertItem
        val itemBinding = binding.layoutAlertItemContent
        val severity = getSeverity(alertItem)
        val severityIconRes = getSeverityIconRes(alertItem)
        val title = alertItem.title
        val message = getMessage(alertItem)
        if (!headingColorApplied) {
            headingColorApplied = true
            itemBinding.alertHeadingText.setTextColor(branding.theme.colors.baseline())
        }

        // The listener reads mCurrentAlert when the click happens, so it reports whichever alert
        // is bound at that moment.
        itemBinding.rlAlertItemContentWrapper.setOnClickListener { v: View ->
            listener.onAlertClicked(mCurrentAlert)

        }
        itemBinding.alertSeverityText.text = severity
        // This plain heading is replaced below with a bold span when the alert is unread.
        itemBinding.alertHeadingText.text = title
        itemBinding.alertDateText.text = alertItem.dateTimeFormatted
        itemBinding.alertTitleText.text = message
        itemBinding.imgAlertSeverityIndicator.setImageResource(severityIconRes)
        binding.alertSideSideview.background = ColorDrawable(branding.theme.colors.primaryColor())
        // For unread alerts the heading is wrapped in <b> and parsed with Html.fromHtml, which
        // makes the title bold through a span rather than a typeface.
        if (alertItem.isUnread()) {
            binding.alertSideSideview.visibility = View.VISIBLE
            val passHeading = "<b>$title</b>"
            itemBinding.alertHeadingText.text =
                Html.fromHtml(passHeading, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // INVISIBLE keeps the marker's space, so row content does not shift between read and
            // unread rows.
            binding.alertSideSideview.visibility = View.INVISIBLE
            itemBinding.alertHeadingText.setTypeface(null, Typeface.NORMAL)
            itemBinding.alertHeadingText.setBackgroundColor(Color.WHITE)
        }
        // The typefaces are set after both branches, so they replace the Typeface.NORMAL set for
        // read rows.
        itemBinding.alertSeverityText.typeface = AppFonts.getRobotoRegular()
        itemBinding.alertHeadingText.typeface = AppFonts.getRobotoRegular()
        itemBinding.alertDateText.typeface = AppFonts.getRobotoRegular()
        itemBinding.alertTitleText.typeface = AppFonts.getRobotoRegular()
    }

    override fun onStartOpen(layout: SwipeLayout) {

    }

    override fun onOpen(layout: SwipeLayout) {
        AnalyticsTracker.reportMessageSwipe()
    }

    override fun onStartClose(layout: SwipeLayout) {

    }

    override fun onUpdate(layout: SwipeLayout, x: Int, y: Int) {

    }

    override fun onHandRelease(layout: SwipeLayout, x: Float, y: Float) {

    }

    /**
     * Posting to the main looper runs the dismiss callback as a later main-thread message, after
     * this swipe callback has returned.
     */
    override fun onClose(layout: SwipeLayout) {
        Handler(Looper
            .getMainLooper()).post {
            listener.onAlertDismissed(mCurrentAlert)
        }
    }

    interface AlertListener {
        fun onAlertDismissed(alert: Alert)
        fun onAlertClicked(alert: Alert)
    }
}
