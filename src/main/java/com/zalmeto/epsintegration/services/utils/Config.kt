/*
 * Holds canned demo results for the integration's services as companion-object values, each
 * computed once by calling DataUtils or CreateTestData while Config initializes. Most DataUtils
 * calls return a wrapper whose payload is read through .data. For several responses a public
 * String copy is also kept, made with toString on a separate call to the same loader. Public
 * values can be read by other code, while the private ones can only be read inside Config.
 * Initializers run in declaration order, so one failing loader stops every value here from being
 * set.
 */
package com.zalmeto.epsintegration.services.utils

import com.zalmeto.epsintegration.services.alerts.models.AlertMetadata
import com.zalmeto.epsintegration.services.alerts.models.ChangeOfAddressAlert
import com.zalmeto.epsintegration.services.alerts.models.CourtRecordReportResponse
import com.zalmeto.epsintegration.services.alerts.models.CourtRecordsResponse
import com.zalmeto.epsintegration.services.alerts.models.CyberAgentAlertResponse
import com.zalmeto.epsintegration.services.alerts.models.FinancialAccountTakeoverAlert
import com.zalmeto.epsintegration.services.alerts.models.GenericAlert
import com.zalmeto.epsintegration.services.alerts.models.MarkAsRead
import com.zalmeto.epsintegration.services.alerts.models.NonCreditAlert
import com.zalmeto.epsintegration.services.alerts.models.SSNTraceAlert
import com.zalmeto.epsintegration.services.alerts.models.ScoreVarianceAlert
import com.zalmeto.epsintegration.services.alerts.models.ServiceCloudAlert
import com.zalmeto.epsintegration.services.alerts.models.ServiceCloudReport
import com.zalmeto.epsintegration.services.alerts.models.SexOffenderAlert
import com.zalmeto.epsintegration.services.alerts.models.SocialMediaAlert
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockResponse
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import com.zalmeto.epsintegration.services.credit.models.reports.CreditReportGroup
import com.zalmeto.epsintegration.services.credit.models.reports.Metadata
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScore
import com.zalmeto.epsintegration.services.credit.models.scores.fico.FicoSimulationsResponse
import com.zalmeto.epsintegration.services.credit.models.scores.vantage.VantageSimulationData
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsReturnData
import com.zalmeto.epsintegration.services.credit.models.snapshots.VantageSnapshot
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthQuestions
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthResponse
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.epsintegration.services.refresh.models.RefreshResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink

// Canned demo responses, built once when the class is loaded.
class Config {

    /**
     * These properties compile to static fields of Config, so reading any one member initializes
     * all of them, top to bottom, not only the one read. If a loader throws, the JVM reports
     * ExceptionInInitializerError, and every later access to Config fails with
     * NoClassDefFoundError for the rest of the run.
     */
    companion object {

        /**
         * CreateTestData returns the RefreshResponse itself, so there is no wrapper and no .data
         * step here.
         */
        val demoRefreshServiceResponse: RefreshResponse = CreateTestData.createRefreshResponse()

        /**
         * .data keeps only the payload of the DataUtils wrapper and drops the rest of it.
         */
        private val socialMediaUnlinkResponse: SocialMediaUnlink = DataUtils.getSocialMediaUnlinkResponse().data

        /**
         * The declared type, not the name, decides what callers get: the MonitoredInformation
         * payload taken from getSubscriberResponse.
         */
        val demoMonitoredInformationResponse: MonitoredInformation = DataUtils.getSubscriberResponse().data

        /**
         * Text comes from CreateTestData, while the typed child configuration below comes from
         * DataUtils. Nothing here keeps the two sources in step.
         */
        val childMonitoringResponse: String = CreateTestData.createChildMonitoringResponse()

        val demoChildMonitoringResponse: ChildConfiguration = DataUtils.getChildMonitoringResponse().data

        /**
         * Private, and its Configuration payload comes from getMonitoredInformationResponse. The
         * public value of type MonitoredInformation is a different object from a different loader.
         */
        private val demoMonitoredElementsResponse: Configuration = DataUtils.getMonitoredInformationResponse().data

        private val demoSubscriberInfoResponse: Subscriber = DataUtils.getSubscriberInfo().data

        private val demoAddElementResponse: ElementResponse = DataUtils.getElements().data

        private val demoSuccessElementResponse: ElementResponse = DataUtils.getElementsRequestSuccess().data

        private val demoGenericAlertResponse: GenericAlert = DataUtils.getGenericAlertResponse().data

        private val demoNonCreditAlertResponse: NonCreditAlert = DataUtils.getNonCreditAlertResponse().data

        private val demoSSNTraceAlertResponse: SSNTraceAlert = DataUtils.getSSNTraceAlertResponse().data

        /**
         * A String built by CreateTestData, separate from the typed AlertMetadata list that
         * DataUtils loads further down.
         */
        val listAlertMetadataResponse: String = CreateTestData.createListAlertMetadata()

        /**
         * CreateTestData supplies this text under its own function name. The typed ServiceDetails
         * list below comes from DataUtils instead.
         */
        val listServiceDetailsResponse: String = CreateTestData.createlistServiceDetails()

        /**
         * toString is applied to the whole wrapper, not only its data. The text is whatever that
         * wrapper's toString yields, so callers should not assume it is JSON.
         */
        val markAsReadResponse: String = DataUtils.getMarkAsReadResponse().toString()

        /**
         * getMarkAsReadResponse is called a second time instead of reusing the result behind the
         * string above. The payload and the string therefore come from separate calls.
         */
        private val demoMarkAsReadResponse: MarkAsRead = DataUtils.getMarkAsReadResponse().data

        private val demoListAlertMetadataResponse: List<AlertMetadata> = DataUtils.getAlertMetadataResponse().data

        private val demoListServiceDetailsResponse: List<ServiceDetails> = DataUtils.getServiceDetailsListResponse().data

        private val demoCreditFicoScoreServiceResponse: CreditScore = DataUtils.getCreditFicoScoreServiceResponse().data

        private val demoAllReportMetadataResponse: List<Metadata> = DataUtils.getAllCreditReportsMetadataResponse().data

        private val demoVantageScoreSimulationDataResponse: VantageSimulationData = DataUtils.getVantageScoreSimulationDataResponse().data

        private val demoRunSimulationsDataResponse: RunSimulationsReturnData = DataUtils.getRunSimulationsDataResponse().data

        private val demoSetUnlockedResponse: LockUnlockResponse = DataUtils.getSetUnlockedResponse().data

        private val demoGetLockUnlockStatus: LockUnlockStatusResponse = DataUtils.getLockUnlockStatus().data

        /**
         * Same pattern: a string of the whole wrapper here, then a second getReportsById call for
         * the typed list of CreditReportGroup.
         */
        val reportById: String = DataUtils.getReportsById().toString()

        private val demoGetReportByIdResponse: List<CreditReportGroup> = DataUtils.getReportsById().data

        /**
         * Public text form of the wrapper. The typed FinancialAccountTakeoverAlert payload below
         * is read from a fresh call to the same DataUtils function.
         */
        val financialAccountTakeoverAlert: String = DataUtils.financialAccountTakeoverAlertResponse().toString()

        private val demoFinancialAccountTakeoverAlertResponse: FinancialAccountTakeoverAlert = DataUtils.financialAccountTakeoverAlertResponse().data

        val scoreVarianceAlertResponse: String = DataUtils.getScoreVarianceAlertResponse().toString()

        private val demoScoreVarianceAlertResponse: ScoreVarianceAlert = DataUtils.getScoreVarianceAlertResponse().data

        /**
         * The service cloud alert and the report that follows each expose a public string and a
         * private payload, with two loader calls per response.
         */
        val serviceCloudAlertResponse: String = DataUtils.getServiceCloudAlertResponse().toString()

        private val demoServiceCloudAlertResponse: ServiceCloudAlert = DataUtils.getServiceCloudAlertResponse().data

        val serviceCloudReportResponse: String = DataUtils.getServiceCloudReportResponse().toString()

        private val demoServiceCloudReportResponse: ServiceCloudReport = DataUtils.getServiceCloudReportResponse().data

        val socialMediaAlert: String = DataUtils.getSocialMediaServiceResponse().toString()

        private val demoSocialMediaAlertResponse: SocialMediaAlert = DataUtils.getSocialMediaServiceResponse().data

        val changeOfAddressAlert: String = DataUtils.getChangeOfAddressResponse().toString()

        private val demoChangeOfAddressResponse: ChangeOfAddressAlert = DataUtils.getChangeOfAddressResponse().data

        /**
         * Each simulation payload, FICO here and Vantage earlier, is unwrapped from its own
         * DataUtils call. Nothing is shared between them.
         */
        private val demoFicoScoreSimulationDataResponse: FicoSimulationsResponse = DataUtils.getFicoScoreSimulationDataResponse().data

        private val demoSocialMediaResponse: SocialMediaResponse = DataUtils.getSocialMediaResponse().data

        private val demoSocialMediaConfirm: SocialMediaConfirm = DataUtils.confirmSocialMediaResponse().data

        private val demoCourtRecordsResponse: CourtRecordsResponse = DataUtils.getCourtRecordsResponse().data

        private val demoCourtRecordsReportResponse: CourtRecordReportResponse = DataUtils.getCourtRecordsReportReponse().data

        private val demoSexOffenderAlertResponse: SexOffenderAlert = DataUtils.getSexOffenderAlertResponse().data

        /**
         * The public string is made from one cyberAgentAlertResponse call, and the typed payload
         * below from another.
         */
        val cyberAgentAlertResponse: String = DataUtils.cyberAgentAlertResponse().toString()

        private val demoCyberAgentAlertResponse: CyberAgentAlertResponse = DataUtils.cyberAgentAlertResponse().data

        private val demoElreRaConfigResponse: ElreRaConfig = DataUtils.getElreRaConfig().data

        /**
         * Holds the list inside the wrapper's data, so an empty list from the loader stays empty
         * here rather than becoming null.
         */
        private val demoElreRaDeviceListResponse: List<ElreRaDevice> = DataUtils.getElreRaDeviceList().data

        private val demoRemoveDeviceResponse: RemoveDeviceResponse = DataUtils.removeElreRaDevice().data

        private val demoActivationCodeResponse: ActivationCodeResponse = DataUtils.getActivationCodeResponse().data

        /**
         * The property name keeps the spelling of the DataUtils function it calls. Renaming it
         * means updating every caller that reads it.
         */
        val getVantageSnapshotRepsonse: String = DataUtils.getVantageSnapshotRepsonse().toString()

        private val demoGetVantageSnapshotResponse: VantageSnapshot = DataUtils.getVantageSnapshotRepsonse().data

        private val demoCreditAuthQuestionseResponse: CreditAuthQuestions = DataUtils.getPostAuthentication().data

        /**
         * Initialized last, so it runs only after every loader above has returned without
         * throwing.
         */
        private val demoCreditAuthSubmitResponse: CreditAuthResponse = DataUtils.submitAuthenticationAnswers().data
    }
}
