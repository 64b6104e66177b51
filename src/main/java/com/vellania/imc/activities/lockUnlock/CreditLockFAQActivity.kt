/*
 * Shows a list of credit-lock FAQ titles read from a bundled JSON asset, and opens the matching
 * FAQ document in a fragment when a title is tapped. onCreate turns the asset into title strings
 * and gives them to a CreditFaqAdapter. The adapter's click callback matches the tapped title
 * against string resources to pick a document key. applyBranding stores the Branding that
 * showFaqFragment needs, so no document fragment appears until branding has been applied.
 * initScreen attaches the presenter and wires the toolbar's back arrow.
 */
package com.vellania.imc.activities.lockUnlock

import com.vellania.imc.activities.BaseBrandedActivity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CreditFaqAdapter
import presenter.SessionPresenter
import app.branding.replaceFragment
import decoration.DrawableDividerDecoration
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityCreditLockFaqBinding
import com.vellania.imc.fragments.CreditLockFaqFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import javax.inject.Inject

@AndroidEntryPoint
class CreditLockFAQActivity : Hilt_CreditLockFAQActivity() {
    @Inject
    lateinit var mPresenter: SessionPresenter
    /**
     * Stays null until applyBranding runs. While it is null, showFaqFragment reveals the empty
     * container but adds no fragment.
     */
    private var branding: Branding? = null
    private lateinit var mAdapter: CreditFaqAdapter
    /**
     * Filled once in onCreate with one title per JSON object in the asset, in asset order, then
     * handed to the adapter.
     */
    private var items: MutableList<String> = ArrayList()

    private val binding by ActivityViewBindingDelegate(this, ActivityCreditLockFaqBinding::inflate)

    override fun initScreen() {
        mPresenter.attachView(this)
        binding.tbCreditLockFaq.setNavigationOnClickListener(::onBackClick)
    }

    /**
     * Toolbar navigation handler; it only forwards to onBackPressed so both exit paths share the
     * same closing animation.
     */
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so the hold/fade-out pair replaces the default exit transition for
        // this finish.
        overridePendingTransition(R.anim.awcs_hold, R.anim.awcs_fade_out)
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    private fun showFaqFragment(
        faqKey: String,
        title: String
    ) {
        // The container is made visible before the branding check, so it shows even when no
        // fragment can be added.
        binding.faqDocumentFragment.visibility = View.VISIBLE
        branding?.let {
            replaceFragment(
                CreditLockFaqFragment.newInstance(it, faqKey, title),
                R.id.faqDocumentFragment
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set items on the FAQ list
        val faqContainer = binding.faqContainer
        // Reads the whole asset into one string; use closes the reader even if reading throws.
        val jsonString = assets.open("CreditLockItems.json").bufferedReader()
            .use(BufferedReader::readText)
        // Without a typed token, Gson turns each JSON object into a LinkedTreeMap. The !! throws
        // NullPointerException if the asset is empty, because fromJson then returns null.
        val jsonFaqs = Gson().fromJson(jsonString, ArrayList::class.java)!!
        for (jsonFaq in jsonFaqs) {
            // Entries that are not JSON objects (plain strings, numbers) are skipped and add no
            // list row.
            if (jsonFaq is LinkedTreeMap<*, *>) {
                // An object without a "title" adds the text "null", since toString on a null value
                // gives that. For example, {"title":"How does it work?"} adds "How does it work?".
                val faqItemTitle = jsonFaq["title"].toString()
                items.add(faqItemTitle)
            }
        }

        // Open corresponding screen according to list item selected
        mAdapter = CreditFaqAdapter {
            // Matches on the displayed text, so each JSON title must equal one of these string
            // resources exactly. A title with no match does nothing on tap. Every branch passes
            // the same screen title; only the document key differs.
            when (it) {
                resources.getString(R.string.credit_lock_unlock_faq_explanation_title) -> {
                    showFaqFragment(
                        "CreditLockExplanation",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_how_work_question) -> {
                    showFaqFragment(
                        "CreditLockHowWork",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_credit_alerts_question) -> {
                    showFaqFragment(
                        "CreditLockAlerts",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_cancel_membership) -> {
                    showFaqFragment(
                        "CreditLockCancelMembership",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_added_to_credit_file_question) -> {
                    showFaqFragment(
                        "CreditLockAddedToCreditFile",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_mean_be_unlocked_question) -> {
                    showFaqFragment(
                        "CreditLockMeaningOfBeUnlocked",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_identity_theft_question) -> {
                    showFaqFragment(
                        "CreditLockIdentityTheft",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }

                resources.getString(R.string.credit_lock_unlock_faq_different_question) -> {
                    showFaqFragment(
                        "CreditLockDifference",
                        resources.getString(R.string.credit_lock_unlock_faq)
                    )
                }
            }
        }

        mAdapter.setItems(items)
        faqContainer.adapter = mAdapter
        faqContainer.layoutManager = LinearLayoutManager(this)
        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no separators.
        val divider = ContextCompat.getDrawable(this, R.drawable.divider_line_gray)
            ?.let { DrawableDividerDecoration(it) }
        divider?.let {
            faqContainer.addItemDecoration(it)
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding

        val brandColor = branding.theme.colors.primaryColor()
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = brandColor

        binding.tbCreditLockFaq.apply {
            background = ColorDrawable(brandColor)
            // Tints the existing back icon with the header font colour so it stays readable on the
            // brand-coloured toolbar.
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
    }
}
