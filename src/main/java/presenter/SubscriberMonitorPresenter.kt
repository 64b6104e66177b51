/*
 * Loads a subscriber's monitoring profile from remote services and passes the results to a
 * ProfileListener view on the main thread. startMonitoring first loads the monitoring
 * configuration. That step sorts configuration elements into identity and financial lists held in
 * fields, then builds the partner lists from the monitored info. It then runs three fetches in
 * parallel and merges the user, configuration and service results into one item. Each fetch
 * reports its own failure to the view, so the merge runs only when none failed.
 * loadProfileCompletion chains service details and profile completion, and logout clears session
 * data before starting the branding fetch.
 */
package presenter

import android.app.Application
import app.alerts.BrandingPresenter2
import app.branding.logoutAndFetchBranding
import app.config.repository.ConfigsRepository
import app.telvavex.TelvaVex
import app.eps.repository.IEpsRepository
import app.network.RxUtils
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.CustomSubscriberInfoItem
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.MonitoredInfoCategory
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.ResultOf
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.api.dto.category
import com.vellania.imc.application.ImcApplication
import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.ConfigurationElement
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.internal.services.authentication.models.Subtype
import enrollment.view.ReviewView
import partner.listeners.ProfileListener
import api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * mApi and repo go only to the base presenter; eps serves the monitoring and partner-details
 * calls, iEps the profile-completion call, and rxUtils only logout.
 */
class SubscriberMonitorPresenter(
    mApi: Api,
    val session: Session,
    private val eps: TelvaVex,
    private val iEps: IEpsRepository,
    private val rxUtils: RxUtils,
    val mApp: Application,
    repo: ConfigsRepository,
) : BrandingPresenter2(
    mApi,
    repo,
) {

    /**
     * Read from the session on every access, so it follows later session changes.
     */
    val subtype: Subtype?
        get() = session.subtype

    /**
     * Captured once at construction, unlike fillSubscriberInfo, which reads session.fullName again
     * on each call.
     */
    val fullName: Map<String, String?> = session.fullName


    /**
     * The cast accepts a null view and then skips the call; any view must be a ProfileListener or
     * null, otherwise the cast throws.
     */
    fun refreshView(){
        (view as ProfileListener?)?.onCompleted()
    }

    private companion object {
    }

    suspend fun startMonitoring() {
        (view as ProfileListener?)?.hideLoading()
        // Network work runs on IO; every view call below switches back to Main first.
        withContext(Dispatchers.IO) {
            // Runs to completion, including its own loadMonitoredInfo, before the three fetches
            // start, and its failures do not stop them.
            loadConfiguration()

            // Launch all operations in parallel
            val deferredResults = listOf(
                async { fetchUserData() },
                async { fetchServiceStatus() },
                async { findCyberAgentService() }
            )

            // awaitAll keeps list order, so results[0], [1] and [2] line up with the three async
            // blocks above; an exception thrown in any of them is rethrown here.
            val results = deferredResults.awaitAll()

            // Check for any failures
            if (results.any { it is ResultOf.Failure }) {
                // Any single failure ends the flow without sending a combined result.
                // fetchUserData, fetchServiceStatus and findCyberAgentService have already passed
                // their own failure to the view.
                return@withContext
            }

            // The failure check above is what lets these casts to Success pass.
            val profileResult = results[0] as ResultOf.Success<Any?>
            val userResult = results[1] as ResultOf.Success<Any?>
            val serviceDetailsResult = results[2] as ResultOf.Success<Any?>
            val userDetails = userResult.value as Subscriber

            val profileDetails = profileResult.value as ChildConfiguration
            val serviceDetails = serviceDetailsResult.value as ServiceDetails?

            val subscriberInfoItem = SubscriberInfoItem(
                firstName = userDetails.user.name.firstName,
                lastName = userDetails.user.name.lastName,
                ssn = userDetails.user.ssn,
                email = userDetails.user.email,
                phone = userDetails.user.telephone,
                hasChildren = (profileDetails.maxChildren ?: 0) > 0,
                address1 = userDetails.user.address1,
                address2 = userDetails.user.address2,
                city = userDetails.user.city,
                state = userDetails.user.state,
                zipCode = userDetails.user.zipCode,
                credit = userDetails.user.credit ?: ""

            )

            // serviceDetails is null when no service matched in findCyberAgentService.
            val completeItem = CustomSubscriberInfoItem(
                subscriberInfoItem = subscriberInfoItem,
                serviceDetails = serviceDetails
            )
            // One hop to Main sends the combined result first, then calls showLoading.
            withContext(Dispatchers.Main) {


                // Update view on main thread
                (view as ProfileListener?)?.onResultReceived(
                    ResultOf.Success(
                        completeItem
                    )
                )

                    (view as ProfileListener?)?.showLoading()

                }

        }
    }

    private suspend fun fetchUserData(): ResultOf<*> {
        val result = eps.monitoring.getUserData()
        return when (result) {
            is ApiResult.SuccessResult -> {
                // A success is expected to carry data; null data throws here, and the exception
                // leaves startMonitoring through awaitAll.
                val item = ResultOf.Success(result.data!!)
                item
            }

            is ApiResult.FailResult -> {
                // A FailResult has no throwable, so the cause is null; the ExceptionResult branch
                // below keeps its throwable.
                val item = ResultOf.Failure(result.message, null)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(item)
                }
                item
            }

            is ApiResult.ExceptionResult -> {
                val item = ResultOf.Failure(result.message, result.throwable)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(item)
                }
                item
            }
        }
    }

    /**
     * Shared state: loadConfiguration refills the two element lists, and loadMonitoredInfo reads
     * them to refill the two item lists, so the element lists must be loaded first; each load
     * clears and reuses the same list instances.
     */
    private var identityElements = ArrayList<ConfigurationElement>()
    private var financialElements = ArrayList<ConfigurationElement>()

    // New categories for Partner Profile
    private var identityItems = ArrayList<MonitoredInfoItem>()
    private var financialItems = ArrayList<MonitoredInfoItem>()

    private suspend fun loadMonitoredInfo() {
        val result = eps.monitoring.getMonitoredInfoList()
        if (result is ApiResult.SuccessResult) {
            // Null data leaves the item lists as they were and sends nothing to the view.
            result.data?.let {
                identityItems.clear()
                financialItems.clear()

                // Logic for Identity
                var index = 7
                // Identity index starts at 7, so an unrecognised type that comes first gets 8; for
                // types [ssn, unknownA, unknownB] the indexes are 3, 4, 5.
                for (configElement in identityElements) {
                    // Only the first entry of the returned list is read; an empty list throws
                    // here. maxRowParent counts the entries whose type equals this configuration
                    // type.
                    val maxRowParent  = it[0].elements.count() {mInfoElement -> mInfoElement.type == configElement.type}
                    index = nextIdentityIndex(configElement, index)
                    val monitoredElements = ArrayList<MonitoredElementItem>()
                    // An element is collected whenever its elementValue map has a key equal to the
                    // type name, whatever its own type, and the new item keeps only that one key.
                    for (mInfoElement in it[0].elements) {
                        val elementVal = mInfoElement.elementValue[configElement.type.name]
                        if (elementVal != null) {
                            val elementItem = MonitoredElementItem(
                                type = configElement.type,
                                id = mInfoElement.id,
                                elementValue = mapOf(configElement.type.name to elementVal)
                            )
                            monitoredElements.add(elementItem)
                        }
                    }
                    // maxRowParent is the count from the server data, while
                    // configElement.maxRowsParent comes from the configuration.
                    val monitoredElement = MonitoredInfoItem(configElement.title, maxRowParent, false, configElement.type, configElement.maxRowsParent, index, monitoredElements)
                    identityItems.add(monitoredElement)
                }

                // Logic for Financial
                index = 4
                // Financial index starts at 4, so an unrecognised type that comes first gets 5;
                // for [credit, unknownA] the indexes are 2, 3.
                for (configElement in financialElements) {
                    val maxRowParent  = it[0].elements.count() {mInfoElement -> mInfoElement.type == configElement.type}
                    index = nextFinancialIndex(configElement, index)
                    val monitoredElements = ArrayList<MonitoredElementItem>()
                    for (mInfoElement in it[0].elements) {
                        val elementVal = mInfoElement.elementValue[configElement.type.name]
                        if (elementVal != null) {
                            val elementItem = MonitoredElementItem(
                                type = configElement.type,
                                id = mInfoElement.id,
                                elementValue = mapOf(configElement.type.name to elementVal)
                            )
                            monitoredElements.add(elementItem)
                        }
                    }
                    val monitoredElement = MonitoredInfoItem(configElement.title, maxRowParent, false, configElement.type, configElement.maxRowsParent, index, monitoredElements)
                    financialItems.add(monitoredElement)
                }

                // Both lists are handed to the view together, once per successful load.
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onPartnerListsLoaded(identityItems, financialItems)
                }
            }
        } else if (result is ApiResult.FailResult) {
            // On failure the item lists keep their earlier content; the view gets showLoading,
            // then the message.
            withContext(Dispatchers.Main) {
                (view as ProfileListener?)?.showLoading()
                (view as ProfileListener?)?.showMessage(null, result.message)
            }
        } else if (result is ApiResult.ExceptionResult) {
            withContext(Dispatchers.Main) {
                (view as ProfileListener?)?.showLoading()
                (view as ProfileListener?)?.showMessage(null, result.message)
            }
        }
    }

    /**
     * Known identity types map to fixed positions 1 to 7; any other type takes the previous index
     * plus one, so the result depends on the order of identityElements.
     */
    private fun nextIdentityIndex(
        configElement: ConfigurationElement,
        index1: Int
    ): Int {
        return when (configElement.type) {
            MonitoredElementType.email -> 1
            MonitoredElementType.telephone -> 2
            MonitoredElementType.ssn -> 3
            MonitoredElementType.drivers -> 4
            MonitoredElementType.passport -> 5
            MonitoredElementType.medical -> 6
            MonitoredElementType.national -> 7

            else -> index1 + 1
        }
    }

    /**
     * Known financial types map to fixed positions 1 to 4; any other type takes the previous index
     * plus one.
     */
    private fun nextFinancialIndex(
        configElement: ConfigurationElement,
        index1: Int
    ): Int {
        return when (configElement.type) {
            MonitoredElementType.bank -> 1
            MonitoredElementType.credit -> 2
            MonitoredElementType.retail -> 3
            MonitoredElementType.iban -> 4

            else -> index1 + 1
        }
    }

    //HOLD VALUES FROM SERVER TO FILTER ITEMS
    private suspend fun loadConfiguration() {
        val result = eps.monitoring.getConfiguration()
        if (result is ApiResult.SuccessResult) {
            // The lists are cleared only when data is non-null, so a success with null data keeps
            // the elements from an earlier load.
            result.data?.let { conf ->
                identityElements.clear()
                financialElements.clear()
                // Null elements leave both lists empty after the clear.
                conf.elements?.let { cfgList ->
                    for (cfgElement in cfgList) {
                        // Categories other than Identity and Financial are dropped.
                        when (cfgElement.type.category()) {
                            MonitoredInfoCategory.Identity -> {
                                // The lists are cleared above, so each call stores the elements
                                // once.
                                identityElements.add(cfgElement)
                            }

                            MonitoredInfoCategory.Financial -> {
                                financialElements.add(cfgElement)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
            // Runs after every success, even when data was null, and then works from whatever the
            // element lists hold.
            loadMonitoredInfo()
        } else if (result is ApiResult.FailResult) {
            // A failure skips loadMonitoredInfo, so no partner lists are sent.
            withContext(Dispatchers.Main) {
                (view as ProfileListener?)?.showLoading()
                (view as ProfileListener?)?.showMessage(null, result.message)
            }
        } else if (result is ApiResult.ExceptionResult) {
            withContext(Dispatchers.Main) {
                (view as ProfileListener?)?.showLoading()
                (view as ProfileListener?)?.showMessage(null, result.message)
            }
        }
    }
    /**
     * Same pattern as fetchUserData: failures are shown to the view before being returned.
     */
    private suspend  fun fetchServiceStatus(): ResultOf<*> {
        val result =eps.monitoring.getServiceStatus()
        return when (result) {
            is ApiResult.SuccessResult -> {
                // Null data on success throws, as in fetchUserData.
                val r = ResultOf.Success(result.data!!)
                r

            }
            is ApiResult.FailResult -> {
                val r = ResultOf.Failure(result.message, null)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(r)
                }
                r

            }
            is ApiResult.ExceptionResult -> {
                val r = ResultOf.Failure(result.message, result.throwable)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(r)
                }
                r
            }
        }
    }


    /**
     * A success may hold null, either when data is null or when no service has the matching
     * serviceId; startMonitoring accepts that null.
     */
    private suspend fun findCyberAgentService(): ResultOf<*> {
        val result =eps.partnerDetails.getServiceDetails()
        return when (result) {
            is ApiResult.SuccessResult -> {
                val serviceDetails = result.data  ?: null
                // find returns the first matching service only.
                val cyberAgentService = serviceDetails?.find { it.serviceId == "service_cyberagent" }
                ResultOf.Success(cyberAgentService)
            }
            is ApiResult.FailResult -> {
                val r = ResultOf.Failure(result.message, null)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(r)
                }
                r
            }
            is ApiResult.ExceptionResult -> {
                val r = ResultOf.Failure(result.message, result.throwable)
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.onResultReceived(r)
                }
                r
            }
        }
    }

    /**
     * Runs its two calls one after the other, not in parallel; the profile call starts only after
     * service details succeed.
     */
    suspend fun loadProfileCompletion(){
        var serviceDetail : ServiceDetails? = null
        val result = eps.partnerDetails.getServiceDetails()
        when (result) {
            is ApiResult.SuccessResult -> {
                // Stays null when no service matches, and is still passed on to
                // showProfileCompletion.
                serviceDetail = result.data?.find { it.serviceId == "service_cyberagent" }

            }
            is ApiResult.FailResult -> {
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.showLoading()
                    (view as ProfileListener?)?.showMessage(null, result.message)
                }
                // Returning here means the profile-completion call is never made.
                return
            }
            is ApiResult.ExceptionResult -> {
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.showLoading()
                    (view as ProfileListener?)?.showMessage(null, result.message)
                }
                return
            }
        }

        // The second call uses iEps rather than eps.
        val profileResult = iEps.phoneService.getProfileCompletion()

        when (profileResult) {
            is ApiResult.SuccessResult -> {
                val item = profileResult.data
                // A success with null data shows nothing, not even showLoading.
                if(item!=null){
                    withContext(Dispatchers.Main) {
                        (view as ProfileListener?)?.showLoading()
                        (view as ProfileListener?)?.showProfileCompletion(item,serviceDetail)
                    }
                }

            }

            is ApiResult.FailResult -> {
                // Failures show showLoading and then the message, matching the other error paths.
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.showLoading()
                    (view as ProfileListener?)?.showMessage(null, profileResult.message)
                }
            }

            is ApiResult.ExceptionResult -> {
                withContext(Dispatchers.Main) {
                    (view as ProfileListener?)?.showLoading()
                    (view as ProfileListener?)?.showMessage(null, profileResult.message)
                }
            }
        }
    }

    /**
     * Changes the given item in place and returns the same instance.
     */
    fun fillSubscriberInfo(
        subscriberInfoItem: SubscriberInfoItem
    ): SubscriberInfoItem {
        val fullName = session.fullName
        // A missing key keeps the existing value.
        fullName["firstName"]?.let { subscriberInfoItem.firstName = it }
        // Only null is skipped for the names, so an empty string replaces the value, unlike phone
        // and email below.
        fullName["lastName"]?.let { subscriberInfoItem.lastName = it }
        // A missing or empty "phone" keeps the existing value.
        if (!fullName["phone"].isNullOrEmpty()) {
            subscriberInfoItem.phone = fullName["phone"]
        }

        // Same rule as phone: a missing or empty value keeps the current email.
        if (!fullName["email"].isNullOrEmpty()) {
            subscriberInfoItem.email = fullName["email"]
        }
        return subscriberInfoItem
    }

    /**
     * Local session data is cleared before the logout request starts, so it is gone even if that
     * request fails.
     */
    fun logout() {
        session.clearRefreshToken()
        session.clearUserToken()
        session.clearPin();
        session.clearBiometricSettings();
        session.clearLastLogin();
        session.clearDismiss()

        // Stops the application-wide session check so it does not run after logout.
        ImcApplication.getInstance().stopSessionCheck()

        // Needs the view as a ReviewView or null; the cast throws for any other view type.
        val disposable = logoutAndFetchBranding(
            view as ReviewView?,
            api,
            session,
            rxUtils
        )
        // The subscription is held in the inherited disposables so the base presenter can release
        // it with the others.
        disposables.add(disposable)

    }

}
