/*
 * Shows the prepay pages of a loaded branding on a PageListView and routes page actions.
 * onBrandingLoaded must run first, because handleAction looks pages up in the prepay it stores.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Page
import com.vellania.imc.api.dto.Prepay
import com.vellania.imc.api.dto.PrepayKt
import enrollment.view.PageListView

class PrepayPresenter(mApi: Api, private val repo: ConfigsRepository)
  : BrandingPresenter2(mApi, repo) {
  /**
   * Set only by applyPrepay. Any page lookup before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var prepay: Prepay

  /**
   * Returns the first page whose name matches exactly, or null if none matches.
   */
  private fun findPageByName(pageName: String): Page? {
    prepay.pages.forEach {
      if (it.name == pageName) {
        return it
      }
    }
    return null
  }

  private fun applyPrepay(prepay: Prepay) {
    this.prepay = prepay
    (view as? PageListView)?.showPage(prepay.pages[0], true)
  }

  /**
   * SIGNIN and PRODUCTSELECTION never touch the prepay. Any name outside the four listed ones is
   * shown as an ordinary page, and nothing happens if no page has that name.
   */
  fun handleAction(actionPage: String) {
    when (actionPage) {
      "SIGNIN" -> {
        (view as? PageListView)?.openLogin()
        return
      }
      "PRODUCTSELECTION" -> {
        (view as? PageListView)?.openProductSelection()
        return
      }
      "ENROLLMENTPATH" -> {
        val page = findPageByName(actionPage)
        page?.let { (view as? PageListView)?.showEnrollmentPath(it) }
        return
      }
      "PROMOCODE" -> {
        val page = findPageByName(actionPage)
        page?.let { (view as? PageListView)?.showPinEntry(page) }
        return
      }
    }
    val page = findPageByName(actionPage)
    page?.let { (view as? PageListView)?.showPage(page, false) }
  }

  fun onBrandingLoaded(branding: Branding) {
    val prepay = branding.prepay
    if (PrepayKt.isPrepayValid(prepay)) {
      // Shows the first page, so this relies on the prepay that passed the check being non-null
      // and having at least one page.
      applyPrepay(prepay!!)
    } else {
      (view as? PageListView)?.openLogin()
    }
  }
}
