/*
 * Shows monitored elements as RecyclerView rows, tinted with the branding's primary color.
 * setItems replaces the backing list and setBranding stores the theme. Both redraw every row.
 * setBranding must run before any row binds, because bind reads the lateinit branding. Each row's
 * controls depend on the element type and on whether its id is 0. Its edit, delete and settings
 * clicks check connectivity first, then either forward the request to the Listener or call
 * onNetworkFailureToast.
 */
package app.adapters

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.MonitoredElementListItemBinding
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import kotlin.math.roundToInt

class MonitoredElementAdapter(private val listener: Listener,
                              private val session: Session)
    : RecyclerView.Adapter<MonitoredElementAdapter.ItemViewHolder>() {
    /**
     * This is the key used to read session.fullName when the primary row is a telephone.
     */
    private val contactType = "phone"
    private val items: MutableList<MonitoredElementItem> = ArrayList()
    /**
     * bind throws UninitializedPropertyAccessException if this is read before setBranding has been
     * called.
     */
    private lateinit var mBranding: Branding

    /**
     * Each callback fires from a click set up in bind. The three request callbacks fire only when
     * the device reports a connection.
     */
    interface Listener {
        fun onNetworkFailureToast()
        fun onEditInSettingsRequested()
        fun onEditEmailRequested(item: MonitoredElementItem)
        fun onDeleteEmailRequested(item: MonitoredElementItem)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ItemViewHolder(MonitoredElementListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun setBranding(branding: Branding) {
        this.mBranding = branding
        notifyDataSetChanged()
    }

    /**
     * Copying into the adapter's own list means later changes to the caller's list don't alter the
     * rows until setItems is called again.
     */
    fun setItems(items: List<MonitoredElementItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val binding: MonitoredElementListItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View) {}

        fun bind(item: MonitoredElementItem) {
            val primaryColor = mBranding.theme.colors.primaryColor()
            binding.primaryEmail.setTypeface(AppFonts.getRobotoRegular())
            binding.emailAddress.setTypeface(AppFonts.getRobotoRegular())
            binding.editInSettings.setTypeface(AppFonts.getRobotoRegular())
            binding.editEmail.setTypeface(AppFonts.getRobotoRegular())
            binding.deleteEmail.setTypeface(AppFonts.getRobotoRegular())
            binding.monitoringStatus.setTypeface(AppFonts.getRobotoRegular())
            binding.editInSettings.setOnClickListener {
                if (NetworkConnectivityChecker().isConnected(ImcApplication.getInstance())) {
                    listener.onEditInSettingsRequested()
                } else {
                    listener.onNetworkFailureToast()
                }
            }
            // Holders are recycled, so every control's visibility is reset here before the type
            // branches. Without this, a row could keep controls shown for a previous item.
            binding.primaryEmail.visibility = View.GONE
            binding.lockedIcon.visibility = View.GONE
            binding.deleteEmail.visibility = View.GONE
            binding.editEmail.visibility = View.GONE
            binding.editInSettings.visibility = View.VISIBLE
            // Masking characters from the service are shown as bullets
            when (item.type) {
                // Reads the value under the type's name and turns each asterisk into a bullet,
                // e.g. "****1234" becomes "••••1234". A missing value leaves the text null.
                MonitoredElementType.credit, MonitoredElementType.retail ->
                    binding.emailAddress.text = (item.elementValue[item.type.name] as String?)?.replace("*", '•'.toString(), true)
                MonitoredElementType.ssn -> {
                    binding.editInSettings.visibility = View.GONE
                    binding.lockedIcon.visibility = View.VISIBLE
                    // Both x and X become bullets and dashes become spaces, e.g. "xxx-xx-1234"
                    // becomes "••• •• 1234".
                    binding.emailAddress.text =
                            item.elementValue["ssn"].toString().replace("x", '•'.toString(), true).replace("-", " ")
                }
                MonitoredElementType.address -> {
                    // Like ssn, address rows are locked: the settings button is hidden and the
                    // lock icon is shown.
                    binding.editInSettings.visibility = View.GONE
                    binding.lockedIcon.visibility = View.VISIBLE
                    binding.emailAddress.text = item.elementValue[item.type.name]
                }
                else -> binding.emailAddress.text = item.elementValue[item.type.name]
            }
            // An id of 0 marks the primary row. It gets the primary badge and never gets edit or
            // delete buttons.
            if (item.id == 0) {
                binding.primaryEmail.visibility = View.VISIBLE
                val bgShape = binding.primaryEmail.background as GradientDrawable
                // Converts a 1 dp stroke to pixels and rounds it, e.g. 3 px at density 3. The cast
                // fails if the badge background is not a GradientDrawable.
                val strokeWidthDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, binding.primaryEmail.context.resources.displayMetrics).roundToInt()
                bgShape.setStroke(strokeWidthDp, primaryColor)
                binding.primaryEmail.setTextColor(primaryColor)

                // For the primary telephone row, the session's "phone" entry replaces the element
                // value when that entry is non-empty.
                if (!session.fullName[contactType].isNullOrEmpty() && item.type == MonitoredElementType.telephone) {
                    binding.emailAddress.text = session.fullName[contactType]
                }
                if (MonitoredElementType.telephone == item.type) {
                    binding.editInSettings.visibility = View.GONE
                    binding.lockedIcon.visibility = View.VISIBLE
                }
            } else if (item.type != MonitoredElementType.ssn) {
                binding.deleteEmail.visibility = View.VISIBLE
                binding.deleteEmail.setTextColor(primaryColor)
                binding.editInSettings.visibility = View.GONE
                binding.editEmail.visibility = View.VISIBLE
                binding.editEmail.setTextColor(primaryColor)
                binding.deleteEmail.setOnClickListener {
                    // A new checker is made on each click, so connectivity is judged when the
                    // click happens, not when the row binds.
                    if (NetworkConnectivityChecker().isConnected(ImcApplication.getInstance())) {
                        listener.onDeleteEmailRequested(item)
                    } else {
                        listener.onNetworkFailureToast()
                    }
                }
                binding.editEmail.setOnClickListener {
                    if (NetworkConnectivityChecker().isConnected(ImcApplication.getInstance())) {
                        listener.onEditEmailRequested(item)
                    } else {
                        listener.onNetworkFailureToast()
                    }
                }
            }

            // This runs on every bind, even when the button is hidden, so its color is already
            // right if a later bind shows it.
            binding.editInSettings.setTextColor(primaryColor)
        }
    }
}
