package app.alerts

import app.config.repository.ConfigsRepository
import enrollment.view.ProductSelectionView
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.application.ImcApplication

/**
 * Product Selection page.
 *
 * @param mApi reference to api.
 */
class ProductSelectionPresenter(
    mApi: Api,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {
    override val view get() = super.view as ProductSelectionView?

    private var productSelected: Boolean = false
    private var selectedIndex: Int = 0

    /**
     * Loads the page with all the Bundles from network.
     */
    fun loadProductSelection() {
        view?.hideLoading()
        val productSelectionResults = api.getProductSelection()
        disposables.add(
            productSelectionResults.subscribe({
                when (it.isSuccessful) {
                    true -> {
                        // Passing selectedIndex keeps the last chosen bundle highlighted when the
                        // list is reloaded. A successful response with no body throws here.
                        view?.showProductSelection(it.body()!!, selectedIndex, true)

                        // Only a successful load marks a product as selected; the failure branches
                        // leave the flag as it was.
                        productSelected = true
                        loadBranding()
                        view?.showLoading()
                    }
                    else -> view?.showMessage(
                        ImcApplication.app.getString(R.string.action_failed),
                        ImcApplication.app.getString(R.string.msg_generic_error)
                    )
                }
            }, {
                // A stream error shows the same generic message as an unsuccessful HTTP response.
                view?.showMessage(
                    ImcApplication.app.getString(R.string.action_failed),
                    ImcApplication.app.getString(R.string.msg_generic_error)
                )
            })
        )
    }

    /**
     * Set selected index.
     *
     * @param index selected.
     */
    fun setSelectedIndex(index: Int) {
        // No range check is done; the index is stored before the view is told, so getSelectedIndex
        // matches what is shown.
        selectedIndex = index
        view?.selectPlan(index)
    }

    /**
     * Get selected index.
     *
     * @return selected index.
     */
    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Product is selected or not.
     *
     * @return productSelected.
     */
    fun isProductSelected(): Boolean = productSelected

    /**
     * Updates [isProductSelected].
     *
     * @param isBundleSelected is selected or not.
     */
    fun setProductSelected(isBundleSelected: Boolean) {
        productSelected = isBundleSelected
    }
}
