/*
 * Shows whether the user's file is locked or unlocked with three views: a header, an
 * HTML-formatted description, and a status label with its icon. Each view is chosen by comparing
 * lockStatus with "Unlocked". The factory stores branding and lock status on a new instance.
 * onCreate restores lockStatus from the saved bundle and onSaveInstanceState writes it back under
 * the same key. onViewCreated fills the views once the binding can be used. Any value other than
 * exactly "Unlocked", null included, shows the locked variant.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentProtectionLevelBinding
import app.enrollment.ui.viewBinding
import kotlin.math.roundToInt

class ProtectionLevelFragment : Fragment(R.layout.fragment_protection_level) {

    private val binding by viewBinding(FragmentProtectionLevelBinding::bind)

    private var branding: Branding? = null
    /**
     * Compared by exact string; "unlocked" or null both count as locked.
     */
    private var lockStatus: String? = null

    /**
     * Set up the views
     */
    private fun populateViews() {
        with(binding) {

            val bulletPointList = listOf(
                "When your file is unlocked", "When your file is locked"
            )

            txtvProtectionLevelHeader.setInAnimation(context, android.R.anim.slide_in_left)
            txtvProtectionLevelHeader.setOutAnimation(context, android.R.anim.slide_out_right)
            // Index 0 only for "Unlocked", otherwise 1, so a null status shows "When your file is
            // locked"; the slide animations set just above run when this text changes.
            txtvProtectionLevelHeader.setText(bulletPointList[if (lockStatus == "Unlocked") 0 else 1])

            val  unlockLockBulletPoint = listOf(
                resources.getString(R.string.option_unlocked_account_description), resources.getString(R.string.option_locked_account_description)
            )

            lockUnlockBulletList.setInAnimation(context, android.R.anim.slide_in_left)
            lockUnlockBulletList.setOutAnimation(context, android.R.anim.slide_out_right)
            lockUnlockBulletList.setText(
                Html.fromHtml(
                    unlockLockBulletPoint[if (lockStatus == "Unlocked") 0 else 1].replace("\n", "<br />")
                )
            )

            // Same test as the two index choices above, so the label and icon always agree with
            // the header and description.
            if (lockStatus == "Unlocked"){
                txtvProtectionLevel.text = resources.getString(R.string.txtv_unlocked_account)
                imgvProtectionLevelIcon.setImageResource(R.drawable.ic_unlocked_small)
            } else {
                txtvProtectionLevel.text = resources.getString(R.string.txtv_locked_account)
                imgvProtectionLevelIcon.setImageResource(R.drawable.ic_locked_small)

            }


        }


    }


    fun setBranding(branding: Branding?) {
        this.branding = branding
    }

    fun setLockStatus(lockStatus: String?) {
        this.lockStatus = lockStatus
    }

    /**
     * Values are set on the instance before it is attached, because populateViews reads them in
     * onViewCreated.
     */
    companion object ProtectionLevelFactory {
        fun newInstance(branding: Branding, lockStatus: String): ProtectionLevelFragment {
            val fragment = ProtectionLevelFragment()
            fragment.setBranding(branding)
            fragment.setLockStatus(lockStatus)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes, so the status survives
            // recreation.
            lockStatus = savedInstanceState.getString("lockStatus")
        }

        branding?.theme?.colors?.primaryColor()

        val density: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.displayMetrics)

        density.roundToInt()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lockStatus", lockStatus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()
    }

}
