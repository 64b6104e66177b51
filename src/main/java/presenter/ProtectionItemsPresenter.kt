/*
 * Builds the protection features shown on a ResultListener view from the partner's service
 * details. Each of three known service ids that is present and active adds one fixed item with a
 * title, text, icon and type. Loading calls hideLoading before the request and showLoading after.
 * Failures show the error's message and exceptions show the throwable's message.
 */
package presenter

import api.ApiResult
import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import app.telvavex.TelvaVex
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.BaseProfileItemType
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import partner.listeners.ResultListener
import com.vellania.imc.api.dto.BaseProfileItem as ProfileItem

class ProtectionItemsPresenter(mApi: Api, repo: ConfigsRepository, private val eps: TelvaVex) : BrandingPresenter2(mApi, repo) {

    /**
     * Items always come out in a fixed order: lost wallet, then identity restoration, then
     * insurance, whatever the order of svcLst. There is at most one item per id because find stops
     * at the first match.
     */
    private fun buildProtectionItems(svcLst : List<ServiceDetails>) : ArrayList<ProfileItem> {

        val items = ArrayList<ProfileItem>()

        // Comparing active with == true lets only an explicit true count. For example, a list with
        // service_lost_wallet inactive and service_insurance active gives a single item, the
        // insurance one.
        val lostWalletSvc = svcLst.find { s : ServiceDetails -> s.serviceId == "service_lost_wallet" && s.active == true }
        if (lostWalletSvc !=  null) {
            items.add(ProfileItem("Lost Wallet ", "Let us do the work to terminate and reissue your lost wallet contents", R.drawable.lost_wallet_icon, BaseProfileItemType.LOST_WALLET))
        }

        val idRestorationSvc = svcLst.find { s : ServiceDetails -> s.serviceId == "service_full_service_restoration" && s.active == true }
        if (idRestorationSvc !=  null) {
            items.add(ProfileItem("Identity Restoration ", "Rely on our specialists in the event you become a victim of identity theft", R.drawable.expertassist_icon, BaseProfileItemType.IDENTITY_RESTORATION))
        }

        val idTheftSvc = svcLst.find { s : ServiceDetails -> s.serviceId == "service_insurance" && s.active == true }
        if (idTheftSvc !=  null) {
            items.add(ProfileItem("Identity Theft Insurance", "Get insured up to \$1M for identity theft recovery expenses", R.drawable.identity_theft_insurance_icon, BaseProfileItemType.IDENTITY_THEFT))
        }
        return items

    }

    suspend fun loadProtectionItems() {
        (view as ResultListener?)?.hideLoading()
        val partnerSvc = eps.getPartnerDetails()
        val servicesResult = partnerSvc.getServiceDetails()
        when (servicesResult) {
            is ApiResult.SuccessResult -> {
                val lst = servicesResult.data
                // Null data shows no items and no message, while an empty list is still passed on
                // and shows an empty list.
                if (lst != null) {
                    (view as ResultListener?)?.showItems(buildProtectionItems(lst))
                }
            }
            is ApiResult.FailResult -> (view as ResultListener?)?.showMessage("Error",servicesResult.error?.message)

            is ApiResult.ExceptionResult -> (view as ResultListener?)?.showMessage("Error",servicesResult.throwable.message )
        }
        (view as ResultListener?)?.showLoading()
    }
}
