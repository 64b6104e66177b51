/*
 * Shows a list of credit-health FAQ entries passed in the launching intent, and on a tap slides in
 * an info fragment chosen by the entry text and the score model. onCreate sets the loading flag to
 * true and starts the presenter's fetch in lifecycleScope. showText, the view callback, stores the
 * error text and sets the flag to false. The web button, wired in applyBranding, opens the portal
 * at once if error text is already set; otherwise it shows an overlay and waits on the flag.
 * applyBranding must set mBranding before any item tap, because showInfoFragment reads it.
 */
package com.vellania.imc.activities

import app.adapters.CreditHealthAdapter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.dashboard.CreditHealth
import com.vellania.imc.databinding.ActivityCreditHealthInterimBinding
import com.vellania.imc.fragments.CreditHealthInfoFragment
import dagger.hilt.android.AndroidEntryPoint
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.branding.openPortalUrl
import app.alerts.ServiceDetailsPresenter
import enrollment.view.TextView2

@AndroidEntryPoint
class CreditHealthInterimActivity : Hilt_CreditHealthInterimActivity(), TextView2,
    CreditHealthAdapter.CreditHealthListener {

    private val creditHealthInterimBinding: ActivityCreditHealthInterimBinding by ActivityViewBindingDelegate(
        this,
        ActivityCreditHealthInterimBinding::inflate
    )
    /**
     * The flag is true while the fetch is pending, and only showText sets it back to false.
     */
    private val loadingState = MutableLiveData<Boolean>()

    @Inject
    lateinit var mPresenter: ServiceDetailsPresenter

    /**
     * This read-only view of loadingState is what the web button observes.
     */
    private val loadingObservable: LiveData<Boolean> = loadingState

    private lateinit var mAdapter: CreditHealthAdapter

    private lateinit var mFragment: CreditHealthInfoFragment

    private lateinit var mBranding: Branding
    /**
     * This is null when the intent lacks the extra; the ingredients entry in onCreditHealthClicked
     * requires it to be non-null.
     */
    private var scoreModel: String? = null

    private var faqList: ArrayList<CreditHealth> = arrayListOf()
    /**
     * An empty value means showText has not delivered text yet; any other value makes the web
     * button skip waiting.
     */
    private var errorMessage = ""

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set before launching the fetch, so a button tap before showText runs waits
        // on the observer instead of opening the portal early.
        loadingState.value = true
        lifecycleScope.launch {
            mPresenter.fetchServiceDetails()
        }
        creditHealthInterimBinding.tbCreditHealthInterim.setNavigationOnClickListener { onBackPressed() }

        // If the extra is missing, faqList keeps its empty default and the adapter shows no rows.
        intent.getParcelableArrayListExtra<CreditHealth>("CREDIT_HEALTH_FAQ")
            ?.let { faqList = it }

        scoreModel = intent.getStringExtra("SCORE_MODEL")

        mAdapter = CreditHealthAdapter(this)
        creditHealthInterimBinding.rvCreditHealthItems.adapter = mAdapter
        creditHealthInterimBinding.rvCreditHealthItems.layoutManager = LinearLayoutManager(this)

        val divider = ContextCompat.getDrawable(
            this,
            R.drawable.substance_divider
        )?.let {
            DrawableDividerDecoration(
                it
            )
        }
        // The divider is added only when the drawable resolves.
        if (divider != null) {
            creditHealthInterimBinding.rvCreditHealthItems.addItemDecoration(divider)
        }
        mAdapter.setItems(faqList)
    }

    private fun showInfoFragment(assetName: String, title: String) {
        creditHealthInterimBinding.flCreditHealthInfoContainer.visibility = View.VISIBLE
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // slide_up plays when the fragment enters and slide_down when it exits.
        transaction.setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down
        )
        mFragment = CreditHealthInfoFragment()
        mFragment.setBranding(mBranding)
        mFragment.setAssetName(assetName)
        mFragment.setSubjectName(title)
        mFragment.setScoreType(scoreModel)
        transaction.add(
            R.id.fl_credit_health_info_container,
            mFragment
        )
        // Putting the transaction on the back stack lets the back button pop the fragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        mBranding = branding
        // Let the window draw the status bar background itself
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Paint the status bar with the primary color
        window.statusBarColor = branding.theme.colors.primaryColor()
        creditHealthInterimBinding.tbCreditHealthInterim.background =
            ColorDrawable(branding.theme.colors.primaryColor())
        creditHealthInterimBinding.tbCreditHealthInterim.navigationIcon?.setTint(branding.theme.colors.headerFont())

        creditHealthInterimBinding.apply {
            // Converts 2dp of stroke to pixels; at density 3.0 this gives 6 px.
            val strokePx: Int =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
                    .roundToInt()

            (btnCreditHealthWeb.background as GradientDrawable).apply {
                setStroke(strokePx, branding.theme.colors.primaryColor())
            }
            btnCreditHealthWeb.apply {
                setTextColor(branding.theme.colors.primaryColor())
                // Index 2 of compoundDrawables is the right-hand drawable, in left, top, right,
                // bottom order.
                compoundDrawables[2].setTint(branding.theme.colors.primaryColor())
                setOnClickListener {
                    // Text is already present, so there is nothing to wait for and no overlay.
                    if (errorMessage.isNotEmpty()) {
                        openPortalUrl(
                            R.string.warning_no_internet_connection,
                            errorMessage
                        )
                    } else {
                        flCreditHealthLoading.visibility = View.VISIBLE

                        // Wait until loading has finished before opening the portal
                        val observer: Observer<Boolean> =
                            Observer<Boolean> { result: Boolean ->
                                if (!result) {
                                    flCreditHealthLoading.visibility = View.GONE
                                    openPortalUrl(
                                        R.string.warning_no_internet_connection,
                                        errorMessage
                                    )
                                }
                            }

                        // Clearing earlier observers keeps repeated taps from stacking them, each
                        // of which would open the portal again.
                        loadingObservable.removeObservers(this@CreditHealthInterimActivity)
                        loadingObservable.observe(
                            this@CreditHealthInterimActivity,
                            observer
                        )
                    }
                }
            }
        }
    }

    override fun showText(text: String) {
        errorMessage = text
        // LiveData's value setter must run on the main thread, so showText must be called there.
        loadingState.value = false
    }

    override fun showMessage(text: String?, tag: String?) {
    }

    override fun onCreditHealthClicked(item: CreditHealth) {
        // Entries are matched against localized strings, and an entry matching none of the three
        // does nothing.
        if (item.faq == resources.getString(R.string.manual_score_ranges)) {
            showInfoFragment("CreditHealthRanges", "Score Ranges")
        } else if (item.faq == resources.getString(R.string.manual_score_ingredients)) {
            // The match is a case-sensitive substring test; a model containing "Vantage" gets the
            // Vantage asset and any other model gets the Fico one.
            if (scoreModel!!.contains("Vantage")) {
                showInfoFragment("CreditHealthIngredientsVantage", "Score Ingredients")
            } else {
                showInfoFragment("CreditHealthIngredientsFico", "Score Ingredients")
            }
        } else if (item.faq == resources.getString(R.string.three_scores_explained)) {
            showInfoFragment("CreditHealthThreeScores", "Three Scores")
        }
    }
}
