/*
 * Shows one category of monitored data, picked by mMonitoredInfoItem.type, as a list the user can
 * add to, edit and delete from. It relies on the host ModifiedMonitoredInfoActivity for the
 * element list, the subscriber details and the shared MonitoredInfoViewModel. onViewCreated wires
 * the adapter and click handlers. onResume then calls rebuildItems, which merges the subscriber's
 * id-0 entries with the activity's elements of this type and hands them to the adapter. Add and
 * edit forms are child fragments placed in fl_fragment, while info and delete prompts reuse one
 * dialog field. Each true showSuccessLive value re-runs onResume, which rebuilds the list and the
 * styling.
 */
package com.vellania.imc.fragments.profile

import app.adapters.MonitoredElementAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellania.imc.R
import com.vellania.imc.activities.profile.SettingsActivity
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentMonitoredInfoItemBinding
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.vellania.imc.mvvm.MonitoredInfoViewModel
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.viewBinding

/**
 * Hilt entry point whose generated base Hilt_MonitoredInfoItemFragment inflates
 * fragment_monitored_info_item. Hilt injects during attach, so session is ready when onViewCreated
 * builds the adapter. The overrides below serve the dialog's DeleteListener and the adapter's
 * Listener. addEnabled opens the add form as soon as the view exists and is forwarded to that form
 * together with editable and emptyHintEnabled. emptyHintEnabled also switches the empty-list
 * description in updateDescriptionTexts.
 */
@AndroidEntryPoint
class MonitoredInfoItemFragment(
    private val mMonitoredInfoItem: MonitoredInfoItem,
    private val addEnabled: Boolean,
    private val editable: Boolean,
    private val emptyHintEnabled: Boolean,
) :
    Hilt_MonitoredInfoItemFragment(R.layout.fragment_monitored_info_item),
    MonitoredInfoDialogFragment.DeleteListener,
    MonitoredElementAdapter.Listener {
    /**
     * View binding from the viewBinding delegate over the inflated layout; it is read here only
     * from view callbacks, click handlers and LiveData observers.
     */
    private val binding by viewBinding(FragmentMonitoredInfoItemBinding::bind)
    /**
     * Styling source. When it is null, onResume skips the max-rows check, the toolbar and link
     * colours, the adapter branding and updateDescriptionTexts, and new add and edit forms get no
     * branding.
     */
    var branding: Branding? = null
    /**
     * Created in onViewCreated. rebuildItems calls setItems on it, so onResume must not run before
     * onViewCreated.
     */
    private lateinit var adapter: MonitoredElementAdapter
    /**
     * Holds the dialog most recently built by showDialog or showInfoDialog; onDelete dismisses
     * whichever instance is stored here.
     */
    private lateinit var dialog: MonitoredInfoDialogFragment
    /**
     * Replaced by a new AddMonitoredInfoItemFragment on every open of the add form.
     */
    private lateinit var addFragment: AddMonitoredInfoItemFragment
    /**
     * Activity-scoped view model, assigned in onViewCreated after its observers are registered.
     */
    private lateinit var viewModel: MonitoredInfoViewModel
    /**
     * Replaced by a new EditMonitoredInfoFragment each time a row is edited.
     */
    private lateinit var editFragment: EditMonitoredInfoFragment

    /**
     * Row limit copied from mMonitoredInfoItem.maxRows on each rebuild; it stays 0 until the first
     * onResume.
     */
    private var maxRows = 0
    /**
     * Number of rows after the last rebuild. onResume compares it with maxRows, and the add button
     * passes it to the add form.
     */
    private var itemCount = 0
    /**
     * Id of the row last chosen for edit or delete, or -1 until then. onDelete sends this id, so
     * onDeleteEmailRequested must set it before the delete dialog opens.
     */
    private var selectedId = -1
    /**
     * Value of the row being edited, read from elementValue under the type's enum name.
     */
    private var selectedValue = ""
    /**
     * Primary email returned from SettingsActivity, null until a successful result arrives. While
     * it is non-null and the category is email, addElementItem puts it at the head of items.
     */
    private var primaryEmail: String? = null
    /**
     * Rows shown by the adapter. The list is kept across rebuilds, so id-0 subscriber entries
     * already in it survive, while entries with other ids are refreshed from the activity.
     */
    val items: MutableList<MonitoredElementItem> = ArrayList()

    /**
     * Injected session, handed to the adapter in onViewCreated.
     */
    @Inject
    lateinit var session: Session

    /**
     * Merges one element into items. In the email category with primaryEmail set, the argument is
     * ignored and an id-0 entry keyed "email" holding primaryEmail is placed at index 0. In every
     * other case the item is appended only when it is non-null and not already present by equals.
     */
    private fun addElementItem(item: MonitoredElementItem?) {

        if (mMonitoredInfoItem.type == MonitoredElementType.email && primaryEmail != null) {
            // removeAt(0) runs before the emptiness check, so a one-row list [X] becomes [] and
            // then [primary], and an empty list simply gains the primary entry.
            if (items.isNotEmpty()) {
                items.removeAt(0)
            }
            if (items.isEmpty()) {
                items.add(MonitoredElementItem(MonitoredElementType.email, 0, mapOf("email" to primaryEmail!!)))
            } else {
                items[0] = MonitoredElementItem(MonitoredElementType.email, 0, mapOf("email" to primaryEmail!!))
            }

            // Returning here keeps the caller's item out of the list even when it is non-null.
            return
        }

        if (item != null && !items.contains(item)) {
            items.add(item)
        }
    }

    /**
     * Opens the add form inside fl_fragment through the parent fragment manager, making the
     * container visible first. A new form is built each time with the current flags and the given
     * itemCount and is branded before the commit. The transaction is not added to the back stack.
     */
    private fun showAddFragment(addEnabled: Boolean, itemCount: Int) {
        binding.flFragment.visibility = View.VISIBLE
        val fm: FragmentManager = parentFragmentManager
        val ft: FragmentTransaction? = fm.beginTransaction()
        ft?.setCustomAnimations(R.anim.card_flip_left_in, R.anim.card_flip_left_out)
        addFragment =
            AddMonitoredInfoItemFragment(addEnabled, editable, mMonitoredInfoItem.type, emptyHintEnabled, itemCount).apply {
                branding?.let { setBranding(it) }
            }
        ft?.add(R.id.fl_fragment, addFragment)
        ft?.commit()
    }

    /**
     * Builds the shared dialog from the short and long texts and an icon chosen by element type,
     * then shows it under the tag monitoredInfoDialog. seperate is false from showItemDialog and
     * true from onDeleteEmailRequested, and is passed through unchanged. For a type with no branch
     * the field keeps its previous instance; if none was made yet, reading the lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private fun showDialog(descShort: String, descLong: String, seperate: Boolean) {
        val fm = parentFragmentManager
        when (mMonitoredInfoItem.type) {
            MonitoredElementType.email -> {
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.email)
            }

            MonitoredElementType.telephone -> {
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.phone)
            }

            MonitoredElementType.drivers -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.driving_licence)
            }

            MonitoredElementType.passport -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.passport)
            }

            MonitoredElementType.national -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.national_id)
            }

            MonitoredElementType.medical -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.medical_card)
            }

            MonitoredElementType.credit -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.credit_card)
            }

            MonitoredElementType.bank -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.bank_account)
            }

            MonitoredElementType.iban -> {
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.iban)
            }

            MonitoredElementType.retail -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.retail_card)
            }

            MonitoredElementType.ssn -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.ssn)
            }

            MonitoredElementType.address -> {
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, seperate, R.drawable.address)
            }
            else -> {}
        }
        dialog.show(fm, "monitoredInfoDialog")
    }

    /*
        Rebuild the "items" list used by the adapter.
      */
    private fun rebuildItems() {
        // Requires the host to be a ModifiedMonitoredInfoActivity, because the unsafe cast fails
        // for any other host or for none.
        val activity = (activity as ModifiedMonitoredInfoActivity)
        val allItems = activity.selectedElements
        // Only the activity's selected elements of this fragment's type take part in the rebuild.
        val typeItems = allItems.filter { it.type == mMonitoredInfoItem.type } as MutableList
        // Add the subscriber's email as a primary entry
        val email = activity.subscriberInfo?.email
        // Each subscriber block has the same shape. The inner loop checks whether an id-0 entry of
        // that type already exists, and the outer loop adds one only when it reaches a row of that
        // type. So an entry is added only if items already holds some email row and none with id
        // 0, and an empty list is left untouched. The break right after add stops iterating a list
        // that was just modified, which would otherwise throw ConcurrentModificationException.
        if (email != null) {
            for (item in items) {
                var shouldAdd = true
                for (subItem in items) {
                    if (subItem.type == MonitoredElementType.email && subItem.id == 0) {
                        shouldAdd = false
                        break
                    }
                }
                if (shouldAdd && item.type == MonitoredElementType.email) {
                    items.add(MonitoredElementItem(MonitoredElementType.email, 0, mapOf("email" to email)))
                    break
                }
            }
        }
        // Fix the ssn
        val ssn = activity.subscriberInfo?.ssn
        // Same pattern for ssn: an id-0 entry keyed "ssn" is added only when items has an ssn row
        // but none with id 0.
        if (ssn != null) {
            for (item in items) {
                var shouldAdd = true
                for (subItem in items) {
                    if (subItem.type == MonitoredElementType.ssn && subItem.id == 0) {
                        shouldAdd = false
                        break
                    }
                }
                if (shouldAdd && item.type == MonitoredElementType.ssn) {
                    items.add(MonitoredElementItem(MonitoredElementType.ssn, 0, mapOf("ssn" to ssn)))
                    break
                }
            }
        }
        // Add the subscriber's phone
        val phone = activity.subscriberInfo?.phone
        // Same pattern for telephone. The key "telephone" equals the enum name that
        // onEditEmailRequested uses for its lookup.
        if (phone != null) {
            for (item in items) {
                var shouldAdd = true
                for (subItem in items) {
                    if (subItem.type == MonitoredElementType.telephone && subItem.id == 0) {
                        shouldAdd = false
                        break
                    }
                }
                if (shouldAdd && item.type == MonitoredElementType.telephone) {
                    items.add(MonitoredElementItem(MonitoredElementType.telephone, 0, mapOf("telephone" to phone)))
                    break
                }
            }
        }

        // add credit card if only zero
        if (activity.subscriberInfo?.credit != null) {
            // Both the null check and the non-empty string check must pass before an id-0 credit
            // entry is added under the same conditions as the blocks above.
            if (activity.subscriberInfo?.credit.toString().isNotEmpty()) {
                for (item in items) {
                    var shouldAdd = true
                    for (subItem in items) {
                        if (subItem.type == MonitoredElementType.credit) {
                            if (subItem.id == 0) {
                                shouldAdd = false
                                break
                            }
                        }
                    }

                    if (shouldAdd && item.type == MonitoredElementType.credit) {
                        items.add(
                            MonitoredElementItem(
                                MonitoredElementType.credit,
                                0,
                                mapOf("credit" to activity.subscriberInfo!!.credit)
                            )
                        )
                        break
                    }
                }
            }
        }

        // The activity's id-0 element of this type, if any, goes through addElementItem, which for
        // email with a primaryEmail puts the primary entry at the head instead.
        addElementItem(typeItems.find { it.id == 0 })

        // Keeps only id-0 rows, so entries with other ids from the previous rebuild are dropped
        // and re-added from typeItems just below. The id-0 rows therefore come first, in their
        // existing order.
        items.removeAll { it.id != 0 }
        for (item in typeItems) {
            if (item.id != 0 && !items.contains(item)) {
                items.add(item)
            }
        }

        // onResume reads both counters right after this call, and itemCount includes the id-0
        // rows. For example, one subscriber email plus two added emails gives itemCount 3.
        maxRows = mMonitoredInfoItem.maxRows
        itemCount = items.size

        // The adapter gets the list after every rebuild, which is why it must already exist.
        adapter.setItems(items)
    }

    /**
     * Label for the add button, set once in onViewCreated. ssn, address and any other unlisted
     * type fall through to the literal fallback text.
     */
    private fun getAddLabel(): String {
        return when (mMonitoredInfoItem.type) {
            MonitoredElementType.email -> getString(R.string.email_address_add_item)
            MonitoredElementType.telephone -> getString(R.string.telephone_add_item)
            MonitoredElementType.drivers -> getString(R.string.driving_licence_add_item)
            MonitoredElementType.passport -> getString(R.string.passport_add_item)
            MonitoredElementType.national -> getString(R.string.id_card_add_item)
            MonitoredElementType.medical -> getString(R.string.medical_card_add_item)
            MonitoredElementType.credit -> getString(R.string.credit_card_add_item)
            MonitoredElementType.bank -> getString(R.string.bank_account_add_item)
            MonitoredElementType.iban -> getString(R.string.iban_add_item)
            MonitoredElementType.retail -> getString(R.string.retail_add_item)
            else -> "add whatever this is"
        }
    }

    /**
     * Opened from the info link. It picks title and description strings per type and shows them
     * with seperate set to false; types without a branch open nothing.
     */
    private fun showItemDialog() {
        when (mMonitoredInfoItem.type) {
            MonitoredElementType.email -> {
                val descShort: String = resources.getString(R.string.monitored_email_title)
                val descLong: String = resources.getString(R.string.monitored_email_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.telephone -> {
                val descShort: String = resources.getString(R.string.phone_monitored_description_title)
                val descLong: String = resources.getString(R.string.phone_monitored_description)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.drivers -> {
                val descShort: String = resources.getString(R.string.monitored_drivers_title)
                val descLong: String = resources.getString(R.string.monitored_drivers_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.passport -> {
                val descShort: String = resources.getString(R.string.monitored_passport_title)
                val descLong: String = resources.getString(R.string.monitored_passport_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.national -> {
                val descShort: String = resources.getString(R.string.monitored_national_title)
                val descLong: String = resources.getString(R.string.monitored_national_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.medical -> {
                val descShort: String = resources.getString(R.string.monitored_medical_title)
                val descLong: String = resources.getString(R.string.monitored_medical_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.credit -> {
                val descShort: String = resources.getString(R.string.monitored_credit_title)
                val descLong: String = resources.getString(R.string.monitored_credit_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.bank -> {
                val descShort: String = resources.getString(R.string.monitored_bank_item_title)
                val descLong: String = resources.getString(R.string.monitored_bank_item_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.iban -> {
                val descShort: String = resources.getString(R.string.monitored_iban_title)
                val descLong: String = resources.getString(R.string.monitored_iban_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.retail -> {
                val descShort: String = resources.getString(R.string.monitored_retail_title)
                val descLong: String = resources.getString(R.string.monitored_retail_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.ssn -> {
                val descShort: String = resources.getString(R.string.monitored_ssn_title)
                val descLong: String = resources.getString(R.string.monitored_ssn_desc)
                showDialog(descShort, descLong, false)
            }

            MonitoredElementType.address -> {
                val descShort: String = resources.getString(R.string.monitored_address_title)
                val descLong: String = resources.getString(R.string.monitored_address_desc)
                showDialog(descShort, descLong, false)
            }
            else -> {}
        }
    }

    /**
     * Opened by tapping the max-items text, which onResume shows once itemCount reaches maxRows.
     * Each branch builds and shows its own dialog rather than calling showDialog, and iban or any
     * unlisted type opens nothing.
     */
    private fun showInfoDialog() {
        val fm: FragmentManager = parentFragmentManager
        when (mMonitoredInfoItem.type) {
            MonitoredElementType.email -> {
                val descShort: String = getString(R.string.monitored_email_max_items)
                val descLong: String = getString(R.string.monitored_email_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.email)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.telephone -> {
                val descShort: String = getString(R.string.phone_monitored_max_items)
                val descLong: String = getString(R.string.phone_monitored_description_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.phone)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.drivers -> {
                val descShort: String = getString(R.string.monitored_drivers_desc_two)
                val descLong: String = getString(R.string.monitored_drivers_desc_half)
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.driving_licence)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.passport -> {
                val descShort: String = getString(R.string.monitored_passport_desc_two)
                val descLong: String = getString(R.string.monitored_passport_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.passport)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.national -> {
                val descShort: String = getString(R.string.monitored_national_desc_two)
                val descLong: String = getString(R.string.monitored_national_desc_half)
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.national_id)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.medical -> {
                val descShort: String = getString(R.string.monitored_medical_desc_two)
                val descLong: String = getString(R.string.monitored_medical_desc_half)
                dialog =
                    MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.medical_card)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.credit -> {
                val descShort: String = getString(R.string.monitored_credit_desc_two)
                val descLong: String = getString(R.string.monitored_credit_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.credit_card)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.bank -> {
                val descShort: String = getString(R.string.monitored_bank_item_desc_two)
                val descLong: String = getString(R.string.monitored_bank_item_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.bank_account)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.retail -> {
                val descShort: String = getString(R.string.monitored_retail_desc_two)
                val descLong: String = getString(R.string.monitored_retail_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.retail_card)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.ssn -> {
                val descShort: String = getString(R.string.monitored_ssn_desc_two)
                val descLong: String = getString(R.string.monitored_email_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.ssn)
                dialog.show(fm, "monitoredInfoDialog")
            }

            MonitoredElementType.address -> {
                // Title-cases the address text word by word: split on single spaces, upper-case
                // the first character of each part and join with spaces. For example, "current
                // home address" becomes "Current Home Address", and the other letters keep their
                // case.
                val descShort: String =
                    getString(R.string.monitored_address_capability_desc_two).split(" ").joinToString(" ") {
                        it.replaceFirstChar { char -> char.uppercaseChar() }
                    }
                val descLong: String = getString(R.string.monitored_address_desc_half)
                dialog = MonitoredInfoDialogFragment.newInstance(this, descShort, descLong, false, R.drawable.address)
                dialog.show(fm, "monitoredInfoDialog")
            }

            else -> {}
        }
    }

    /**
     * Called from the toolbar's navigation button. The isAdded check comes first because
     * parentFragmentManager throws when the fragment is not attached.
     */
    fun closeFragment() {
        if (!isAdded) return
        val fm = parentFragmentManager
        try {
            // popBackStack acts on the parent manager's top entry, whichever transaction that is.
            // Without entries, this fragment is removed with the flip-right animation using
            // commitAllowingStateLoss, which does not throw after state is saved.
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            } else {
                fm.beginTransaction()
                    .setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out)
                    .remove(this)
                    .commitAllowingStateLoss()
            }
        } catch (ex: IllegalStateException) {
            // An IllegalStateException from the manager is logged rather than rethrown.
            Logger.error(ex, "Error closing fragment")
        }
    }

    /**
     * Runs only with a network connection; otherwise the host's failure toast is shown. It records
     * the row's id and value, makes fl_fragment visible and adds a branded
     * EditMonitoredInfoFragment there without a back-stack entry.
     */
    override fun onEditEmailRequested(item: MonitoredElementItem) {
        val fm: FragmentManager = parentFragmentManager

        if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {
            selectedId = item.id
            // The value is looked up under the type's enum name, matching the keys written in
            // rebuildItems; a telephone row, for instance, is read from key "telephone". A missing
            // key yields the text "null" because of toString.
            selectedValue = item.elementValue[item.type.name].toString()
            binding.flFragment.visibility = View.VISIBLE
            val ft: FragmentTransaction? = fm.beginTransaction()
            ft?.setCustomAnimations(R.anim.card_flip_left_in, R.anim.card_flip_left_out)
            editFragment =
                EditMonitoredInfoFragment(mMonitoredInfoItem, selectedValue, selectedId).apply {
                    branding?.let { updateBranding(it) }
                }
            ft?.add(R.id.fl_fragment, editFragment)
            ft?.commit()
        } else {
            onNetworkFailureToast()
        }
    }

    /**
     * Called by the dialog on confirmation. It dismisses the stored dialog first, then passes this
     * fragment's type and selectedId to the host activity's view model; selectedId is still -1 if
     * no row was chosen yet.
     */
    override fun onDelete() {
        dialog.dismiss()
        (activity as ModifiedMonitoredInfoActivity).viewModel.addElement(mMonitoredInfoItem.type, selectedId)
    }

    /**
     * Needs connectivity. It stores the row's id for onDelete and opens the delete dialog with
     * seperate set to true, picking the texts by the row's own type. Address and ssn rows only
     * record the id and show nothing.
     */
    override fun onDeleteEmailRequested(item: MonitoredElementItem) {
        if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {
            selectedId = item.id
            when (item.type) {
                MonitoredElementType.email -> {
                    val descShort: String = getString(R.string.email_delete_short_description)
                    val descLong: String = getString(R.string.delete_email_address_description_one)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.telephone -> {
                    val descShort: String = getString(R.string.phone_delete_short_description)
                    val descLong: String = getString(R.string.phone_monitored_delete_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.drivers -> {
                    val descShort: String = getString(R.string.drivers_delete_short_description)
                    val descLong: String = getString(R.string.drivers_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.passport -> {
                    val descShort: String = getString(R.string.passport_delete_short_description)
                    val descLong: String = getString(R.string.passport_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.national -> {
                    val descShort: String = getString(R.string.national_delete_short_description)
                    val descLong: String = getString(R.string.national_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.medical -> {
                    val descShort: String = getString(R.string.medical_delete_short_description)
                    val descLong: String = getString(R.string.medical_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.credit -> {
                    val descShort: String = getString(R.string.credit_delete_short_description)
                    val descLong: String = getString(R.string.credit_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.bank -> {
                    val descShort: String = getString(R.string.bank_delete_short_description)
                    val descLong: String = getString(R.string.bank_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.iban -> {
                    val descShort: String = getString(R.string.bank_delete_short_description)
                    val descLong: String = getString(R.string.bank_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.retail -> {
                    val descShort: String = getString(R.string.retail_delete_short_description)
                    val descLong: String = getString(R.string.retail_delete_long_description)
                    showDialog(descShort, descLong, true)
                }

                MonitoredElementType.address -> {
                }

                MonitoredElementType.ssn -> {
                }
                else -> {}
            }
        } else {
            onNetworkFailureToast()
        }
    }

    /**
     * Request code 1 is the one used by onEditInSettingsRequested. On RESULT_OK the PRIMARY_EMAIL
     * extra replaces primaryEmail, and a missing extra clears it to null. The value takes effect
     * when onResume next runs rebuildItems.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val newEmail = data?.getStringExtra("PRIMARY_EMAIL")
            primaryEmail = newEmail
        }
    }

    /**
     * Forwards to the host activity's toast; the add button's handler calls the host directly
     * instead.
     */
    override fun onNetworkFailureToast() {
        (activity as ModifiedMonitoredInfoActivity).onNetworkFailureToast()
    }

    /**
     * Runs on every resume and again from the showSuccessLive observer, so each step must tolerate
     * repeats: the navigation listener is replaced and rebuildItems recomputes the list. The
     * styled part below runs only when branding is non-null.
     */
    override fun onResume() {
        super.onResume()
        binding.tbMonitoredItem.setNavigationOnClickListener {
            closeFragment()
        }

        rebuildItems()

        branding?.let {
            // Below the limit the add button shows; at or above it, the max-items text replaces
            // the button. Example: maxRows 3 with itemCount 2 shows the button, and itemCount 3
            // shows the text.
            if (itemCount < maxRows) {
                binding.txtvItemsMax.visibility = View.GONE
                binding.addItemCta.visibility = View.VISIBLE
            } else {
                binding.txtvItemsMax.visibility = View.VISIBLE
                // The ssn category keeps the default text colour and has its compound drawables
                // cleared instead.
                if (mMonitoredInfoItem.type != MonitoredElementType.ssn) {
                    binding.txtvItemsMax.setTextColor(it.theme.colors.primaryColor())
                } else {
                    binding.txtvItemsMax.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
                binding.addItemCta.visibility = View.GONE
            }
            val primary = it.theme.colors.primaryColor()
            binding.tbMonitoredItem.background = ColorDrawable(primary)
            // The navigation icon is tinted with the header font colour only if the toolbar has
            // one.
            binding.tbMonitoredItem.navigationIcon?.setTint(it.theme.colors.headerFont())
            binding.txtvItemInfoLink.setTextColor(primary)
            adapter.setBranding(it)

            // Description texts are set only here, after the rebuild, so the empty hint reflects
            // the current items.
            updateDescriptionTexts()
        }
    }

    /**
     * Order matters: the adapter is created here, before onResume, whose rebuildItems calls it.
     * The view model comes from the activity's ViewModelProvider, so it outlives this fragment,
     * while the observers are bound to viewLifecycleOwner and stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = (activity as ModifiedMonitoredInfoActivity)
        val viewModel = ViewModelProvider(activity)[MonitoredInfoViewModel::class.java]
        // The loading value is a View visibility constant; null values are ignored.
        viewModel.getLoadingVisibility().observe(viewLifecycleOwner) {
            it?.let {
                binding.flMonitoredItemLoading.visibility = it
            }
        }
        // Each true value from showSuccessLive re-runs onResume to rebuild the list and reapply styling,
        // then hides the loading overlay.
        viewModel.showSuccessLive.observe(viewLifecycleOwner) {
            if (it) {
                onResume()
                binding.flMonitoredItemLoading.visibility = View.GONE
            }
        }
        this.viewModel = viewModel
        binding.tbTitleMonitoredItem.text = mMonitoredInfoItem.title
        // The adapter calls back into this fragment through its Listener and receives the injected
        // session.
        adapter = MonitoredElementAdapter(this, session)
        binding.rvMonitoredItems.adapter = adapter
        binding.rvMonitoredItems.layoutManager = LinearLayoutManager(context)
        binding.addItemCta.text = getAddLabel()
        // Connectivity is checked again on each tap, and the current itemCount from the last
        // rebuild is passed along.
        binding.addItemCta.setOnClickListener {
            if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {
                showAddFragment(addEnabled, itemCount)
            } else {
                (activity as ModifiedMonitoredInfoActivity).onNetworkFailureToast()
            }
        }
        // With addEnabled the add form opens right away. On first creation this runs before
        // onResume, so itemCount is still 0 here.
        if (addEnabled) {
            showAddFragment(addEnabled, itemCount)
        }
        binding.txtvItemInfoLink.setOnClickListener {
            showItemDialog()
        }
        // The max-items text doubles as a button for the limit explanation.
        binding.txtvItemsMax.setOnClickListener { showInfoDialog() }
    }

    /**
     * Needs connectivity. It opens SettingsActivity with the host's subscriber info under
     * SUBSCRIBER_INFO and request code 1, which onActivityResult matches. A pending primaryEmail
     * is first written into that subscriberInfo object, so settings receives the latest email.
     */
    override fun onEditInSettingsRequested() {
        if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {
            // The intent is built from the fragment's activity property before the local cast of
            // the same name shadows it.
            val intent = Intent(activity, SettingsActivity::class.java)
            val activity = (activity as ModifiedMonitoredInfoActivity)
            val subscriberInfo = activity.subscriberInfo
            val newEmail = primaryEmail
            if (newEmail != null && subscriberInfo != null) {
                subscriberInfo.email = newEmail
            }
            intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            startActivityForResult(intent, 1)
        } else {
            onNetworkFailureToast()
        }
    }

    /**
     * Sets the category description and the info-link text, and is called only from onResume's
     * styled block. For drivers, passport, national, medical, credit, bank, iban and retail,
     * emptyHintEnabled with an empty items list swaps in the not-monitoring text. Email,
     * telephone, ssn and address always use their fixed text.
     */
    private fun updateDescriptionTexts() {
        when (mMonitoredInfoItem.type) {
            MonitoredElementType.email -> {
                binding.txtvItemDescription.text = context?.getString(R.string.monitored_email_desc_one)
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_email_link)
            }
            MonitoredElementType.telephone -> {
                binding.txtvItemDescription.text = context?.getString(R.string.phone_monitored_desc_one)
                binding.txtvItemInfoLink.text = context?.getString(R.string.phone_monitored_description_title)
            }
            MonitoredElementType.drivers -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_drivers_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_drivers_title)
            }
            MonitoredElementType.passport -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_passport_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_passport_title)
            }
            MonitoredElementType.national -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_national_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_national_title)
            }
            MonitoredElementType.medical -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_medical_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_medical_title)
            }
            MonitoredElementType.credit -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_credit_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_credit_title)
            }
            MonitoredElementType.bank -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_bank_item_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_bank_item_title)
            }
            MonitoredElementType.iban -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_iban_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_iban_title)
            }
            MonitoredElementType.retail -> {
                binding.txtvItemDescription.text = if (emptyHintEnabled && items.isEmpty()) {
                    context?.getString(R.string.you_are_not_currently_monitoring_any_items)
                } else {
                    context?.getString(R.string.monitored_retail_desc_one)
                }
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_retail_title)
            }
            MonitoredElementType.ssn -> {
                binding.txtvItemDescription.text = context?.getString(R.string.monitored_ssn_desc_one)
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_ssn_title)
                // For ssn the max-items text is reused to show the ssn-enabled label.
                binding.txtvItemsMax.text = getString(R.string.ssn_enabled)
            }
            MonitoredElementType.address -> {
                binding.txtvItemDescription.text = context?.getString(R.string.monitored_address_main_desc)
                binding.txtvItemInfoLink.text = context?.getString(R.string.monitored_address_title)
            }
            else -> {}
        }
    }
}
