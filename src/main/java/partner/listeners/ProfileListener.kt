/*
 * Declares the callbacks a presenter makes on the profile screen, in addition to those of BaseView
 * and ReviewView.
 */
package partner.listeners

import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.ResultOf
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.internal.services.user.models.ProfileCompletion
import enrollment.view.BaseView
import enrollment.view.ReviewView

/**
 * The profile screen: the subscriber's details, monitored items and profile completion.
 */
interface ProfileListener : BaseView, ReviewView {
    fun onCompleted()

    fun onResultReceived(result: ResultOf<*>)

    /**
     * The monitored items arrive already split into two separate lists.
     */
    fun onPartnerListsLoaded(identityOnly: ArrayList<MonitoredInfoItem>, financialOnly: ArrayList<MonitoredInfoItem>)

    /**
     * details is nullable while the completion is not, so implementations must cope with missing
     * ServiceDetails.
     */
    fun showProfileCompletion(completionInfo: ProfileCompletion, details: ServiceDetails?)
}
