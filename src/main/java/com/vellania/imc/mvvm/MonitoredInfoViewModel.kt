/*
 * Backs a screen that shows a subscriber's monitored personal data, and exposes every result as
 * LiveData for observers. loadAccountList drives a chained load: service details, then the
 * monitoring configuration split into identity and financial groups, then monitored information
 * turned into one row per configured type, then profile completion. Social media accounts load
 * alongside when that service is active. Elements are added through addElement, which sends a
 * request keyed by a child registration number, or through submitElement, which sends the entered
 * value; successful paths end in loadAccountList so the lists refresh. Requests run in
 * viewModelScope, mostly on Dispatchers.IO, and LiveData is written with postValue or after
 * switching to Dispatchers.Main.
 */
package com.vellania.imc.mvvm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResult
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.MonitoredInfoCategory
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.ResultOf
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.api.dto.category
import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.zalmeto.epsintegration.services.monitoring.models.ConfigurationElement
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.epsintegration.services.monitoring.models.bank.BankDetail
import com.zalmeto.epsintegration.services.monitoring.models.bank.BankElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.credit.CreditDetail
import com.zalmeto.epsintegration.services.monitoring.models.credit.CreditElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.drivers.DriversDetail
import com.zalmeto.epsintegration.services.monitoring.models.drivers.DriversElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.email.EmailDetail
import com.zalmeto.epsintegration.services.monitoring.models.email.EmailElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.iban.IbanDetail
import com.zalmeto.epsintegration.services.monitoring.models.iban.IbanElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.medical.MedicalDetail
import com.zalmeto.epsintegration.services.monitoring.models.medical.MedicalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.national.NationalDetail
import com.zalmeto.epsintegration.services.monitoring.models.national.NationalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.passport.PassportDetail
import com.zalmeto.epsintegration.services.monitoring.models.passport.PassportElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.phone.PhoneDetail
import com.zalmeto.epsintegration.services.monitoring.models.phone.PhoneElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.retail.RetailDetail
import com.zalmeto.epsintegration.services.monitoring.models.retail.RetailElementRequest
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.epsintegration.services.socialMedia.models.OptInUrl
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.ProfileCompletion
import app.telvavex.TelvaVex
import app.eps.repository.IEpsRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.zalmeto.networking.core.EPSError

/**
 * eps serves the partner, monitoring and social media calls, iEps the user calls (profile
 * completion, opt-out), api the branding stream, and session supplies the subscriber number that
 * every element request carries.
 */
class MonitoredInfoViewModel(
    private val eps: TelvaVex,
    private val iEps: IEpsRepository,
    private val api: Api,
    private val session: Session
) : ViewModel() {

    /**
     * Holds View.VISIBLE or View.GONE. Many requests write it independently, so it reflects
     * whichever one wrote last. The JvmName on this and the other properties keeps their generated
     * getters from clashing with the explicit get… methods at the end of the class, which have the
     * same JVM names.
     */
    @get:JvmName("loadingVisibilityData")
    val loadingVisibility = MutableLiveData<Int>()
    @get:JvmName("brandingLiveData")
    val brandingLive = MutableLiveData<Branding>()

    /**
     * Set to null and then to the freshly built list on every successful monitored-information
     * load, so observers see a null between two lists.
     */
    @get:JvmName("monitoredElementsLiveData")
    val monitoredElementsLive = MutableLiveData<MutableList<MonitoredElementItem>?>()

    /**
     * Reset to null at the start of loadAccountList and filled by processConfigurationList.
     * loadMonitoredInfo reads both groups on the main thread to build rows; a null group yields no
     * rows.
     */
    private val identityConfigurationLive = MutableLiveData<List<ConfigurationElement>?>()
    private val financialConfigurationLive = MutableLiveData<List<ConfigurationElement>?>()

    /**
     * One MonitoredInfoItem per configured identity type, rebuilt on each load; the financial list
     * below is built the same way from the financial group.
     */
    @get:JvmName("identityMonitoredInfoItemsLiveData")
    val identityMonitoredInfoItemsLive = MutableLiveData<ArrayList<MonitoredInfoItem>>()
    @get:JvmName("financialMonitoredInfoItemsLiveData")
    val financialMonitoredInfoItemsLive = MutableLiveData<ArrayList<MonitoredInfoItem>>()

    @get:JvmName("socialMediaAccountsLiveData")
    val socialMediaAccountsLive = MutableLiveData<MutableList<SocialMediaAccount>>()
    @get:JvmName("optInUrlsLiveData")
    val optInUrlsLive = MutableLiveData<MutableList<OptInUrl>>()
    /**
     * Has no JvmName because its explicit getter, getProfileCompletionStateLive, has a different
     * name and so cannot clash.
     */
    val profileCompletionLive = MutableLiveData<ProfileCompletion>()
    /**
     * Receives the whole error when a failure carries no message text; fetchSubscriberResult and
     * fetchChildConfigurationResult post null here on an exception.
     */
    @get:JvmName("errorLiveData")
    val errorLive = MutableLiveData<EPSError?>()
    /**
     * Receives only the message text when a failed element request carries a non-empty message, in
     * place of errorLive.
     */
    @get:JvmName("errorMessageLiveData")
    val errorMessageLive = MutableLiveData<String?>()
    @get:JvmName("subscriberInfoItemLiveData")
    val subscriberInfoItemLive = MutableLiveData<SubscriberInfoItem>()
    /**
     * Set to true when the branding stream reports an error.
     */
    private val refreshFlagLive = MutableLiveData(false)

    /**
     * Starts true; loadAccountList and unlinkSocialMediaAccount set it to false when they begin.
     */
    @get:JvmName("readyLiveData")
    val readyLive = MutableLiveData(true)
    /**
     * Set true by openOptIn; only setAwaitingOptIn changes it back.
     */
    private var awaitingOptIn = false

    /**
     * Holds the Rx subscriptions so onCleared can dispose them; coroutines are cancelled by
     * viewModelScope instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in loadBranding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brandingSubscription: Disposable

    /**
     * True marks a two-step add: addElementWithFlag sets it, handleElementResult reads it after a
     * successful add to decide whether to follow with submitElement, and submitElement posts
     * false.
     */
    @get:JvmName("elementAddedLiveData")
    val elementAddedLive = MutableLiveData<Boolean>()

    /**
     * Posted true after a successful submit, link, opt-in-free add or an unlink with showToast;
     * nothing here resets it.
     */
    @get:JvmName("showSuccessLiveData")
    val showSuccessLive = MutableLiveData<Boolean>()

    /**
     * Set true when a social media load starts and posted false only when that load succeeds.
     */
    @get:JvmName("socialMediaLoadingLiveData")
    val socialMediaLoadingLive = MutableLiveData<Boolean>()

    /**
     * Starts false and is posted true after a successful opt-out.
     */
    @get:JvmName("optOutSuccessLiveData")
    val optOutSuccessLive = MutableLiveData(false)

    /**
     * Can be called from any thread because every write here uses postValue. Both configuration
     * groups are cleared before refetching, so rows are never built from the previous
     * configuration.
     */
    fun loadAccountList() {
        readyLive.postValue(false)
        loadingVisibility.postValue(View.VISIBLE)
        identityConfigurationLive.postValue(null)
        financialConfigurationLive.postValue(null)
        // The chain runs in this order: service details, then configuration, then monitored
        // information and profile completion. Social media accounts load only when that service is
        // active. An exception is only logged, and only the loading indicator is hidden.
        viewModelScope.launch(Dispatchers.IO) {
            // A successful result keeps the indicator visible; the later steps of the chain hide
            // it.
            when (val result = eps.getPartnerDetails().getServiceDetails()) {
                is ApiResult.SuccessResult<*> -> {
                    // The cast to a generic list is unchecked, so a wrong element type only fails
                    // where an element is read. A null list still continues the chain; it only
                    // means no social media check can match.
                    val configurationList = result.data as List<ServiceDetails>?
                    processConfigurationList(configurationList)
                }
                is ApiResult.FailResult<*> -> {
                    // A failure stops the chain here: no configuration, monitored information,
                    // profile completion or social media load follows.
                    loadingVisibility.postValue(View.GONE)
                    errorLive.postValue(result.error)
                }
                is ApiResult.ExceptionResult -> {
                    loadingVisibility.postValue(View.GONE)
                    Logger.logError(result.throwable.message)
                }
            }
        }
    }

    /**
     * The service details are used only for the social media check; the configuration itself is
     * fetched anew. Both group lists are created before the coroutine and filled inside it.
     */
    private fun processConfigurationList(configurationList: List<ServiceDetails>?) {
        val identityElements = ArrayList<ConfigurationElement>()
        val financialElements = ArrayList<ConfigurationElement>()
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().getConfiguration()
            // Any non-success result hides the indicator, reports a failure through errorLive or
            // logs an exception, and ends the chain.
            if (result !is ApiResult.SuccessResult<*>) {
                loadingVisibility.postValue(View.GONE)
                if (result is ApiResult.FailResult<*>) {
                    errorLive.postValue(result.error)
                } else if (result is ApiResult.ExceptionResult) {
                    Logger.logError(result.throwable.message)
                }
                return@launch
            }
            // A null configuration leaves both groups empty; they are still published and
            // loadMonitoredInfo still runs, which then builds no rows.
            val configuration = result.data as Configuration?
            // Split the configured element types into the identity and financial groups
            configuration?.elements?.forEach { element ->
                when (element.type.category()) {
                    MonitoredInfoCategory.Identity -> identityElements.add(element)
                    MonitoredInfoCategory.Financial -> financialElements.add(element)
                    else -> {}
                }
            }
            // Setting .value on Main inside withContext finishes before the coroutine resumes, so
            // both groups are in place before loadMonitoredInfo reads them; postValue would apply
            // them later.
            withContext(Dispatchers.Main) {
                identityConfigurationLive.value = identityElements
                financialConfigurationLive.value = financialElements
            }
            // loadMonitoredInfo launches its own coroutine and returns without waiting for it, so
            // the social media check below runs right away, alongside the monitored-information
            // request.
            loadMonitoredInfo()

            // The match needs the exact serviceId "service_social_media"; if several entries
            // match, the first one decides.
            val configurationContainsSocialMediaService = configurationList?.firstOrNull {
                it.serviceId == "service_social_media"
            }
            // active == true treats a null active flag as inactive, so accounts load only when the
            // flag is explicitly true.
            if (configurationContainsSocialMediaService != null && configurationContainsSocialMediaService.active == true) {
                loadSocialMediaAccounts()
            }
        }
    }

    /**
     * Both requests run at the same time through async, and awaitAll waits for both. The results
     * list keeps the order of deferredResults, so index 0 holds the subscriber and index 1 the
     * child configuration. Any failure ends the load silently; the fetch functions have already
     * posted to errorLive for API failures, but nothing is posted when a success carries null
     * data.
     */
    fun loadSubscriberInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val deferredResults = listOf(
                async { fetchSubscriberResult() },
                async { fetchChildConfigurationResult() }
            )

            // awaitAll returns only after both requests finish, so a slow request delays the
            // subscriber item even when the other one has already failed.
            val results = deferredResults.awaitAll()

            // Check if there are any failures
            val failure = results.firstOrNull { it is ResultOf.Failure }

            if (failure != null) {
                return@launch
            }

            // Reaching this line means both results are Success, so the indexed casts to Success
            // hold; the value casts assume each fetch returned its own model type.
            val subscriberModel = (results[0] as ResultOf.Success<*>).value as Subscriber
            val childConfig = (results[1] as ResultOf.Success<*>).value as ChildConfiguration

            // hasChildren: maxChildren null gives false, 0 gives false, 2 gives true. A null
            // credit becomes an empty string.
            val subscriberInfoItem = SubscriberInfoItem(
                firstName = subscriberModel.user.name.firstName,
                lastName = subscriberModel.user.name.lastName,
                ssn = subscriberModel.user.ssn,
                email = subscriberModel.user.email,
                phone = subscriberModel.user.telephone,
                hasChildren = childConfig.maxChildren?.let { it > 0 } ?: false,
                address1 = subscriberModel.user.address1,
                address2 = subscriberModel.user.address2,
                city = subscriberModel.user.city,
                state = subscriberModel.user.state,
                zipCode = subscriberModel.user.zipCode,
                credit = subscriberModel.user.credit ?: ""
            )
            // Posted only when both requests succeeded with data, so observers never get a partial
            // item.
            subscriberInfoItemLive.postValue(subscriberInfoItem)
        }
    }

    /**
     * Maps the subscriber request to ResultOf for loadSubscriberInfo. Non-null data gives Success.
     * Null data gives a Failure without posting anything. An API failure posts its error. An
     * exception posts null to errorLive, so observers receive null rather than an error object.
     */
    suspend fun fetchSubscriberResult(): ResultOf<Any> {
        return when (val result = eps.getMonitoring().getSubscriber()) {
            is ApiResult.SuccessResult<*> -> {
                if (result.data == null) {
                    // handle the case where data is unexpectedly null
                    ResultOf.Failure(null, null)
                } else {
                    ResultOf.Success(result.data!!)
                }
            }

            is ApiResult.FailResult<*> -> {
                errorLive.postValue(result.error)
                ResultOf.Failure(null, null)
            }

            is ApiResult.ExceptionResult -> {
                errorLive.postValue(null)
                ResultOf.Failure(null, null)
            }
        }
    }

    /**
     * Same mapping as fetchSubscriberResult, applied to the child configuration request.
     */
    private suspend fun fetchChildConfigurationResult(): ResultOf<Any> {
        return when (val result = eps.getMonitoring().getChildConfiguration()) {
            is ApiResult.SuccessResult<*> -> {
                if (result.data == null) {
                    // handle the case where data is unexpectedly null
                    ResultOf.Failure(null, null)
                } else {
                    ResultOf.Success(result.data!!)
                }
            }

            is ApiResult.FailResult<*> -> {
                errorLive.postValue(result.error)
                ResultOf.Failure(null, null)
            }

            is ApiResult.ExceptionResult -> {
                errorLive.postValue(null)
                ResultOf.Failure(null, null)
            }
        }
    }

    /**
     * Shows the indicator and hides it as soon as the response arrives, whatever the outcome. A
     * success with null data posts nothing, so profileCompletionLive keeps its earlier value.
     */
    private fun fetchProfileCompletion() {
        loadingVisibility.postValue(View.VISIBLE)
        viewModelScope.launch(Dispatchers.IO) {
            val result = iEps.user().getProfileCompletion()
            loadingVisibility.postValue(View.GONE)
            when (result) {
                is ApiResult.SuccessResult<*> -> {
                    val completion = result.data as ProfileCompletion?
                    completion?.let {
                        profileCompletionLive.postValue(it)
                    }
                }

                is ApiResult.FailResult<*> -> errorLive.postValue(result.error)
                is ApiResult.ExceptionResult -> Logger.logError(result.throwable.message)
            }
        }
    }

    /**
     * The flag is set on Main before the request, so it is already true while the request runs.
     * The result is then handled on this IO coroutine.
     */
    private fun loadSocialMediaAccounts() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                socialMediaLoadingLive.value = true
            }
            loadSocialMediaAccountsData(eps.getSocialMedia().getAccounts())
        }
    }

    /**
     * Runs on the calling IO thread. On success it empties the current account and opt-in lists in
     * place through .value, which any observer still holding those lists will see, and then posts
     * new lists. A failure and an exception both post the result's error; neither changes
     * socialMediaLoadingLive.
     */
    private fun loadSocialMediaAccountsData(apiResult: ApiResult<*>) {
        if (apiResult is ApiResult.SuccessResult<*>) {
            val accounts = mutableListOf<SocialMediaAccount>()
            socialMediaAccountsLive.value?.clear()

            (apiResult.data as SocialMediaResponse?)?.let { socialMediaResponse ->
                if (!socialMediaResponse.optInUrls.isNullOrEmpty()) {
                    optInUrlsLive.value?.clear()
                    val optInUrlsList = mutableListOf<OptInUrl>()
                    (apiResult.data as SocialMediaResponse?)?.optInUrls?.forEach {
                        optInUrlsList.add(it)
                    }
                    optInUrlsLive.postValue(optInUrlsList)
                }
            }

            // Null or empty activeAccounts posts an empty list, so a successful response always
            // replaces the accounts shown.
            val activeAccounts = (apiResult.data as SocialMediaResponse?)?.activeAccounts
            if (!activeAccounts.isNullOrEmpty()) {
                activeAccounts.forEach {
                    accounts.add(it)
                }
            }

            socialMediaLoadingLive.postValue(false)
            socialMediaAccountsLive.postValue(accounts)
        } else if (apiResult is ApiResult.FailResult<*>) {
            errorLive.postValue(apiResult.error)
        } else if (apiResult is ApiResult.ExceptionResult) {
            errorLive.postValue(apiResult.error)
        }
    }

    /**
     * Suspends nowhere itself; it launches the request and returns at once. Only the first
     * MonitoredInformation entry is used. A null or empty response list returns early without
     * touching the element lists or fetching profile completion. Example: elements email, email,
     * bank with an identity group [email, passport] give the identity rows email (2 values) and
     * passport (0 values).
     */
    private suspend fun loadMonitoredInfo() {
        loadingVisibility.postValue(View.VISIBLE)

        viewModelScope.launch(Dispatchers.IO) {
            val monitoredInfoResult = eps.getMonitoring().getMonitoredInformation()
            loadingVisibility.postValue(View.GONE)
            when (monitoredInfoResult) {
                is ApiResult.SuccessResult<*> -> {
                    val monitoredInformation = monitoredInfoResult.data as List<MonitoredInformation?>?
                    val monitoredInformationModel = monitoredInformation?.firstOrNull() ?: return@launch
                    // Clearing first means observers get null and then the new list, even when the
                    // new list has the same contents.
                    withContext(Dispatchers.Main) {
                        monitoredElementsLive.value = null
                    }
                    // Each element is copied into a MonitoredElementItem holding its type, id and
                    // value; the rows below filter these items by type.
                    val elements = ArrayList<MonitoredElementItem>()
                    monitoredInformationModel.elements.forEach {
                        elements.add(MonitoredElementItem(it.type, it.id, it.elementValue))
                    }
                    withContext(Dispatchers.Main) {
                        // The rows are built first: an observer of the element list may empty it in place.
                        val identityRows = monitoredInfoItems(identityConfigurationLive.value, elements)
                        val financialRows = monitoredInfoItems(financialConfigurationLive.value, elements)
                        monitoredElementsLive.value = elements
                        identityMonitoredInfoItemsLive.value = identityRows
                        financialMonitoredInfoItemsLive.value = financialRows
                    }
                    // Profile completion is requested only after a successful load that had at
                    // least one entry.
                    fetchProfileCompletion()
                }
                is ApiResult.FailResult<*> -> errorLive.postValue(monitoredInfoResult.error)
                is ApiResult.ExceptionResult -> Logger.logError(monitoredInfoResult.throwable.message)
            }
        }
    }

    /**
     * One row per configured element type, in configuration order, holding the subscriber's elements of
     * that type.
     */
    private fun monitoredInfoItems(configuration: List<ConfigurationElement>?, elements: List<MonitoredElementItem>): ArrayList<MonitoredInfoItem> {
        // A null configuration gives an empty list. Each configured type filters all elements, so
        // a type listed twice gets two rows holding the same values; index is the position within
        // this group's configuration.
        val items = ArrayList<MonitoredInfoItem>()
        configuration?.forEachIndexed { index, element ->
            val values = ArrayList(elements.filter { it.type == element.type })
            // The count passed is values.size, so a type the subscriber has no elements for still
            // gets a row with a count of 0.
            items.add(MonitoredInfoItem(element.title, values.size, false, element.type, element.maxRowsParent, index, values))
        }
        return items
    }

    /**
     * Sends a request holding only childRegNum as the id and the subscriber number, with no value.
     * The inputs travel on to handleElementResult so they can be resubmitted. Types with no branch
     * only hide the indicator. Each add method reads session.subscriberNumber with !! on the
     * calling thread, so a missing number throws NullPointerException before any request starts.
     */
    fun addElement(type: MonitoredElementType, childRegNum: Int, input1: String? = null, input2: String? = null) {
        loadingVisibility.postValue(View.VISIBLE)
        when (type) {
            MonitoredElementType.email -> addEmailElement(childRegNum, type, input1)
            MonitoredElementType.drivers -> addDriversElement(childRegNum, type, input1, input2)
            MonitoredElementType.passport -> addPassportElement(childRegNum, type, input1)
            MonitoredElementType.national -> addNationalElement(childRegNum, type, input1, input2)
            MonitoredElementType.telephone -> addPhoneElement(childRegNum, type, input1)
            MonitoredElementType.bank -> addBankElement(childRegNum, type, input1, input2)
            MonitoredElementType.credit -> addCreditElement(childRegNum, type, input1)
            MonitoredElementType.medical -> addMedicalElement(childRegNum, type, input1)
            MonitoredElementType.retail -> addRetailElement(childRegNum, type, input1)
            MonitoredElementType.iban -> addIbanElement(childRegNum, type, input1)
            else -> loadingVisibility.postValue(View.GONE)
        }
    }

    /**
     * Sets the flag with .value, so it is in place before the add request's result is read; .value
     * is main-thread only.
     */
    fun addElementWithFlag(type: MonitoredElementType, childRegNum: Int, input1: String?, input2: String? = null) {
        elementAddedLive.value = true
        addElement(type, childRegNum, input1, input2)
    }

    /**
     * Like the other add…Element methods: request built synchronously, call made on IO, and the
     * result, type and raw inputs passed to handleElementResult.
     */
    private fun addEmailElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = EmailElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addEmailElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    private fun addPhoneElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = PhoneElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addPhoneElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    /**
     * Passes both inputs on because a bank resubmission through submitElement needs input2.
     */
    private fun addBankElement(childRegNum: Int, type: MonitoredElementType, input1: String?, input2: String?) {
        val elementRequest = BankElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addBankElementWithType(elementRequest)
            handleElementResult(result, type, input1, input2)
        }
    }

    private fun addCreditElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = CreditElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addCreditElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    /**
     * Passes both inputs on because a drivers resubmission through submitElement needs input2.
     */
    private fun addDriversElement(childRegNum: Int, type: MonitoredElementType, input1: String?, input2: String?) {
        val elementRequest = DriversElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addDriversElementWithType(elementRequest)
            handleElementResult(result, type, input1, input2)
        }
    }

    /**
     * Passes both inputs on because a national resubmission through submitElement needs input2.
     */
    private fun addNationalElement(childRegNum: Int, type: MonitoredElementType, input1: String?, input2: String?) {
        val elementRequest = NationalElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addNationalElementWithType(elementRequest)
            handleElementResult(result, type, input1, input2)
        }
    }

    private fun addPassportElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = PassportElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addPassportElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    private fun addRetailElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = RetailElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addRetailElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    private fun addMedicalElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = MedicalElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addMedicalElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    /**
     * The iban request follows the same pattern as the other add methods.
     */
    private fun addIbanElement(childRegNum: Int, type: MonitoredElementType, input1: String?) {
        val elementRequest = IbanElementRequest(
            id = childRegNum,
            subscriberNumber = session.subscriberNumber!!,
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addIbanElementWithType(elementRequest)
            handleElementResult(result, type, input1)
        }
    }

    /**
     * The flag is cleared with postValue, so the change lands later on the main thread. A null
     * input1 hides the indicator and returns before any request. Drivers, national and bank also
     * need input2; without it no request is sent. Each submit path ends in handleOperationResult,
     * which never reads the flag, so a follow-up submit cannot chain further.
     */
    fun submitElement(type: MonitoredElementType, input1: String?, input2: String? = null) {
        elementAddedLive.postValue(false)
        loadingVisibility.postValue(View.VISIBLE)

        // Returning the postValue call returns Unit, the function's own return type, so this is an
        // early exit that also hides the indicator.
        val input = input1 ?: return loadingVisibility.postValue(View.GONE)

        when (type) {
            MonitoredElementType.credit -> submitCredit(input)
            MonitoredElementType.email -> submitEmail(input)
            MonitoredElementType.drivers -> if (input2 != null) submitDrivers(input, input2) else loadingVisibility.postValue(View.GONE)
            MonitoredElementType.passport -> submitPassport(input)
            MonitoredElementType.national -> if (input2 != null) submitNational(input, input2) else loadingVisibility.postValue(View.GONE)
            MonitoredElementType.telephone -> submitPhone(input)
            MonitoredElementType.bank -> if (input2 != null) submitBank(input, input2) else loadingVisibility.postValue(View.GONE)
            MonitoredElementType.iban -> submitIban(input)
            MonitoredElementType.medical -> submitMedical(input)
            MonitoredElementType.retail -> submitRetail(input)
            else -> loadingVisibility.postValue(View.GONE)
        }
    }

    /**
     * Unlike addEmailElement, the request carries the entered value and a null id.
     */
    private fun submitEmail(input: String) {
        val elementRequest = EmailElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = EmailDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addEmailElement(elementRequest)
            handleOperationResult(result)
        }
    }

    /**
     * BankDetail receives the two inputs in the order the caller gave them.
     */
    private fun submitBank(input1: String, input2: String) {
        val elementRequest = BankElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = BankDetail(input1, input2),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addBankElement(elementRequest)
            handleOperationResult(result)
        }
    }

    private fun submitCredit(input: String) {
        val elementRequest = CreditElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = CreditDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addCreditElement(elementRequest)
            handleOperationResult(result)
        }
    }

    /**
     * DriversDetail receives the two inputs in the order the caller gave them.
     */
    private fun submitDrivers(input1: String, input2: String) {
        val elementRequest = DriversElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = DriversDetail(input1, input2),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addDriversElement(elementRequest)
            handleOperationResult(result)
        }
    }

    /**
     * Hides the indicator first. On success with the flag set, it calls submitElement, which shows
     * the indicator again and sends the same inputs as a value request; without the flag it
     * reloads everything and signals success. A failure prefers the message text: a message
     * "Invalid" goes to errorMessageLive as "Invalid", while a null or empty message sends the
     * whole error to errorLive. An exception is only logged.
     */
    private fun handleElementResult(result: ApiResult<*>, type: MonitoredElementType, input1: String? = null, input2: String? = null) {
        loadingVisibility.postValue(View.GONE)
        when (result) {
            is ApiResult.SuccessResult<*> -> {
                // After adding for a child, the same element is also submitted for the subscriber
                if (elementAddedLive.value == true) {
                    submitElement(type, input1, input2)
                } else {
                    loadAccountList()
                    showSuccessLive.postValue(true)
                }
            }

            is ApiResult.FailResult<*> -> {
                if (result.error?.message.isNullOrEmpty()) {
                    errorLive.postValue(result.error)
                } else {
                    errorMessageLive.postValue(result.error?.message)
                }
                loadingVisibility.postValue(View.GONE)
            }

            is ApiResult.ExceptionResult -> {
                Logger.logError(result.throwable.message)
            }
        }
    }

    /**
     * Shows the indicator again; on success loadAccountList keeps it visible, and its chain hides
     * it later. The failure branch uses the same message-first rule as handleElementResult.
     */
    private fun handleOperationResult(result: ApiResult<*>) {
        loadingVisibility.postValue(View.VISIBLE)
        when (result) {
            is ApiResult.SuccessResult<*> -> {
                loadAccountList()
                showSuccessLive.postValue(true)
            }

            is ApiResult.FailResult<*> -> {
                // Check if there's a message in the errorBody and prioritize it
                if (result.error?.message.isNullOrEmpty()) {
                    errorLive.postValue(result.error)
                } else {
                    errorMessageLive.postValue(result.error?.message)
                }

                // Update the visibility, this can be done regardless of the error message presence
                loadingVisibility.postValue(View.GONE)
            }

            is ApiResult.ExceptionResult -> {
                loadingVisibility.postValue(View.GONE)
                Logger.logError(result.throwable.message)
            }
        }
    }

    /**
     * The phone request carries the raw input unchanged, unlike submitPassport.
     */
    private fun submitPhone(input: String) {
        val elementRequest = PhoneElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = PhoneDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addPhoneElement(elementRequest)
            handleOperationResult(result)
        }
    }

    private fun submitIban(input: String) {
        val elementRequest = IbanElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = IbanDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addIbanElement(elementRequest)
            handleOperationResult(result)
        }
    }

    private fun submitMedical(input: String) {
        val elementRequest = MedicalElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = MedicalDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addMedicalElement(elementRequest)
            handleOperationResult(result)
        }
    }

    /**
     * NationalDetail receives the two inputs in the order the caller gave them.
     */
    private fun submitNational(input1: String, input2: String) {
        val elementRequest = NationalElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = NationalDetail(input1, input2),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addNationalElement(elementRequest)
            handleOperationResult(result)
        }
    }

    private fun submitPassport(input: String) {
        // Keeps only letters and digits: "AB 123-45" becomes "AB12345".
        val cleanedInput = input.filter { char -> char.isLetterOrDigit() }
        val elementRequest = PassportElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = PassportDetail(cleanedInput),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addPassportElement(elementRequest)
            handleOperationResult(result)
        }
    }

    private fun submitRetail(input: String) {
        val elementRequest = RetailElementRequest(
            id = null,
            subscriberNumber = session.subscriberNumber!!,
            value = RetailDetail(input),
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = eps.getMonitoring().addRetailElement(elementRequest)
            handleOperationResult(result)
        }
    }

    /**
     * viewModelScope launches on the main dispatcher here, so the request runs there. A missing
     * subscriber number ends the call with nothing posted; the indicator is not touched on any
     * path.
     */
    fun linkSocialMediaAccount(account: SocialMediaAccount) {
        viewModelScope.launch {
            val subscriberNumber = session.subscriberNumber ?: return@launch
            when (val linkAccountResult = eps.getSocialMedia().linkAccount(account, subscriberNumber)) {
                is ApiResult.SuccessResult<*> -> {
                    showSuccessLive.postValue(true)
                    loadAccountList()
                }
                is ApiResult.FailResult<*> -> errorLive.postValue(linkAccountResult.error)
                is ApiResult.ExceptionResult -> Logger.logError(linkAccountResult.throwable.message)
            }
        }
    }

    /**
     * Writes readyLive and loadingVisibility with .value, so it must be called on the main thread.
     * It returns right after launching and does not wait for the unlink.
     */
    suspend fun unlinkSocialMediaAccount(account: SocialMediaAccount, showToast: Boolean) {
        readyLive.value = false
        loadingVisibility.value = View.VISIBLE

        val subscriberNumber = session.subscriberNumber ?: return

        viewModelScope.launch(Dispatchers.IO) {
            when (val linkAccountResult = eps.getSocialMedia().unlinkAccount(account, subscriberNumber)) {
                is ApiResult.SuccessResult<*> -> {
                    // showToast affects only the success signal; the reload happens either way.
                    if (showToast) {
                        showSuccessLive.postValue(true)
                    }
                    loadAccountList()
                }
                is ApiResult.FailResult<*> -> errorLive.postValue(linkAccountResult.error)
                is ApiResult.ExceptionResult -> {
                    loadingVisibility.postValue(View.GONE)
                    Logger.logError(linkAccountResult.throwable.message)
                }
            }
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. The flag is set before
     * the view intent for the opt-in address is started, and stays true until setAwaitingOptIn
     * clears it.
     */
    fun openOptIn(context: Context, optIn: String, name: String) {
        awaitingOptIn = true
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(optIn))
        (context as Activity).startActivityForResult(browserIntent, 1)
    }

    fun loadBranding() {
        // No scheduler is applied here, so both callbacks run on whatever thread the branding
        // Observable emits on; they use .value, which needs the main thread. Calling this again
        // replaces brandingSubscription, while the earlier subscription stays in disposables until
        // cleared.
        brandingSubscription = api.getBranding(false)
            .flatMap {
                // A 200 response passes its branding on; any other code is reported and fails.
                BrandingResponseMapper.toBrandingObservable(it)
            }
            .subscribe(
                { branding -> brandingLive.value = branding },
                { refreshFlagLive.value = true }
            )
        // Adding to disposables lets onCleared end the subscription along with any others.
        disposables.add(brandingSubscription)
    }

    override fun onCleared() {
        // clear disposes every held subscription; the ViewModel cancels the viewModelScope
        // coroutines on its own.
        disposables.clear()
        super.onCleared()
    }

    /**
     * A successful opt-out signals success and then reloads the whole chain; a failure posts its
     * error and an exception is only logged.
     */
    fun optOut(optOutRequest: OptOutRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = iEps.user().optOut(optOutRequest)
            when (result) {
                is ApiResult.SuccessResult<*> -> {
                    optOutSuccessLive.postValue(true)
                    loadAccountList()
                }
                is ApiResult.FailResult<*> -> errorLive.postValue(result.error)
                is ApiResult.ExceptionResult -> Logger.logError(result.throwable.message)
            }
        }
    }

    /**
     * The explicit getters below return the same LiveData objects as the properties; the JvmName
     * annotations let both exist side by side.
     */
    fun getFinancialMonitoredInfoItemsLive(): MutableLiveData<ArrayList<MonitoredInfoItem>> {
        return financialMonitoredInfoItemsLive
    }

    fun isAwaitingOptIn(): Boolean {
        return awaitingOptIn
    }

    fun setAwaitingOptIn(awaitingOptIn: Boolean) {
        this.awaitingOptIn = awaitingOptIn
    }

    fun getReadyLive(): MutableLiveData<Boolean> {
        return readyLive
    }

    fun getSocialMediaLoadingLive(): MutableLiveData<Boolean> {
        return socialMediaLoadingLive
    }

    fun getIdentityMonitoredInfoItemsLive(): MutableLiveData<ArrayList<MonitoredInfoItem>> {
        return identityMonitoredInfoItemsLive
    }

    fun getShowSuccessLive(): MutableLiveData<Boolean> {
        return showSuccessLive
    }

    fun getBrandingLive(): MutableLiveData<Branding> {
        return brandingLive
    }

    fun getErrorLive(): MutableLiveData<EPSError?> {
        return errorLive
    }

    fun getErrorMessageLive(): MutableLiveData<String?> {
        return errorMessageLive
    }

    fun getMonitoredElementsLive(): MutableLiveData<MutableList<MonitoredElementItem>?> {
        return monitoredElementsLive
    }

    fun getOptInUrlsLive(): MutableLiveData<MutableList<OptInUrl>> {
        return optInUrlsLive
    }

    fun getOptOutSuccessLive(): MutableLiveData<Boolean> {
        return optOutSuccessLive
    }

    fun getSocialMediaAccountsLive(): MutableLiveData<MutableList<SocialMediaAccount>> {
        return socialMediaAccountsLive
    }

    fun getProfileCompletionStateLive(): MutableLiveData<ProfileCompletion> {
        return profileCompletionLive
    }

    fun getSubscriberInfoItemLive(): MutableLiveData<SubscriberInfoItem> {
        return subscriberInfoItemLive
    }

    /**
     * Collects the types of rows flagged optedOut, identity rows first, then financial, and then
     * adds or removes type. Example: identity [email opted out] and financial [bank opted out]
     * with type email and checked false give [bank]. add does not check for an existing entry, and
     * ArrayList.remove drops only the first match.
     */
    fun collectOptedOutTypes(
        identityMonitoredInfoItems: ArrayList<MonitoredInfoItem>,
        financialMonitoredInfoItems: ArrayList<MonitoredInfoItem>,
        type: MonitoredElementType,
        checked: Boolean = true
    ): ArrayList<MonitoredElementType> {
        val optedOutElements = ArrayList<MonitoredElementType>()

        identityMonitoredInfoItems.forEach {
            if (it.optedOut) {
                optedOutElements.add(it.type)
            }
        }

        financialMonitoredInfoItems.forEach {
            if (it.optedOut) {
                optedOutElements.add(it.type)
            }
        }

        // checked defaults to true, so a call without it adds type.
        if (checked) {
            optedOutElements.add(type)
        } else {
            optedOutElements.remove(type)
        }

        return optedOutElements
    }

    /**
     * The loadingVisibilityData JvmName on the property keeps this name free on the JVM.
     */
    fun getLoadingVisibility(): MutableLiveData<Int> {
        return loadingVisibility
    }

    /**
     * Returns the same flag that addElementWithFlag sets and submitElement clears.
     */
    fun getElementAddedLive(): MutableLiveData<Boolean> {
        return elementAddedLive
    }

}
