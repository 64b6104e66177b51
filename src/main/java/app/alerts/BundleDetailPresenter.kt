/*
 * Shows the details of one product bundle in a settings view. setBundle must run before
 * showBundleDetails, because productBundle is lateinit and reading it earlier throws.
 * updateHeaderVisibility shows the pinned header by comparing the vertical positions of the
 * scrollable and pinned headers.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import enrollment.view.SettingsView
import com.vellania.imc.api.Api
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse

/**
 * Presenter for bundle details.
 *
 * @param mApi api reference.
 */
class BundleDetailPresenter(
    mApi: Api,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {
    override val view get() = super.view as SettingsView?

    private lateinit var productBundle: ProductSelectionResponse.Bundle

    /**
     * Add all of the details to the contained view.
     */
    fun showBundleDetails() {
        view?.apply {
            initCloseButton()
            addHeaderViews(productBundle.name, productBundle.price)
            showServices(productBundle.services)
            setupCallToAction(productBundle.name)
            showPinnedHeaders(productBundle.name, productBundle.price)
            setupScrollListener()
        }
    }

    fun onRetryClicked() {
        view?.closeScreen()
    }

    fun onActionClicked() {
        // isHeaderCollapsible returns true, so this always navigates to enrollment and never opens
        // member validation.
        when (isHeaderCollapsible()) {
            true -> view?.navigateToEnrollment()
            else -> view?.openMemberValidation()
        }
    }

    fun setBundle(productBundle: ProductSelectionResponse.Bundle) {
        this.productBundle = productBundle
    }

    fun updateHeaderVisibility() {
        // Element 1 of each location is used as the vertical position, and 0 stands in when there
        // is no view or no location. For example, a scrollable header at 120 and a pinned header
        // at 150 give 120 <= 150, so the pinned header is shown.
        val headerPosition =
            view?.getViewLocation(ContentViewType.SCROLLABLE_HEADER)?.get(1) ?: 0
        val headerCollapsedPosition =
            view?.getViewLocation(ContentViewType.PINNED_HEADER)?.get(1) ?: 0
        view?.setPinnedHeaderVisible(headerPosition <= headerCollapsedPosition)
    }

    fun isHeaderCollapsible(): Boolean = true
}
