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

/**
 * Holds one shared value per response kind, reachable as Config.x without an instance. Each value
 * sits in a private lateinit field behind a read-only getter, so only code inside this companion
 * can assign it, and callers can only read.
 */
class Config {
    /**
     * Companion state lives once per loaded class, not per Config instance. Whatever is stored
     * here is seen by every caller in the process until it is reassigned.
     */
    companion object {
        /**
         * Every field below follows one rule. Reading the public getter before the private field
         * is assigned throws UninitializedPropertyAccessException rather than returning null. The
         * fields are private, so only code inside this companion can test ::_field.isInitialized;
         * outside callers cannot check before reading.
         */
        private lateinit var _demoRefreshServiceResponse: RefreshResponse
        /**
         * The getter hands back the stored reference itself, so a caller sees the same object that
         * was assigned, not a copy.
         */
        val demoRefreshServiceResponse: RefreshResponse
            get() {
                return _demoRefreshServiceResponse
            }
        private lateinit var _socialMediaUnlinkResponse: SocialMediaUnlink
        val socialMediaUnlinkResponse: SocialMediaUnlink
            get() {
                return _socialMediaUnlinkResponse
            }
        private lateinit var _demoMonitoredInformationResponse: MonitoredInformation
        val demoMonitoredInformationResponse: MonitoredInformation
            get() {
                return _demoMonitoredInformationResponse
            }
        /**
         * This String and the typed ChildConfiguration value below are separate fields. Assigning
         * one leaves the other unset, and each getter throws on its own if read first.
         */
        private lateinit var _childMonitoringResponse: String
        val childMonitoringResponse: String
            get() {
                return _childMonitoringResponse
            }
        private lateinit var _demoChildMonitoringResponse: ChildConfiguration
        val demoChildMonitoringResponse: ChildConfiguration
            get() {
                return _demoChildMonitoringResponse
            }

        private lateinit var _demoMonitoredElementsResponse: Configuration
        val demoMonitoredElementsResponse: Configuration
            get() {
                return _demoMonitoredElementsResponse
            }

        private lateinit var _demoSubscriberInfoResponse: Subscriber
        val demoSubscriberInfoResponse: Subscriber
            get() {
                return _demoSubscriberInfoResponse
            }

        /**
         * This and the next field share the ElementResponse type but are stored apart. Setting one
         * does not fill the other, and swapping them would not be caught by the compiler.
         */
        private lateinit var _demoAddElementResponse: ElementResponse
        val demoAddElementResponse: ElementResponse
            get() {
                return _demoAddElementResponse
            }

        private lateinit var _demoSuccessElementResponse: ElementResponse
        val demoSuccessElementResponse: ElementResponse
            get() {
                return _demoSuccessElementResponse
            }

        private lateinit var _demoGenericAlertResponse: GenericAlert
        val demoGenericAlertResponse: GenericAlert
            get() {
                return _demoGenericAlertResponse
            }

        private lateinit var _demoNonCreditAlertResponse: NonCreditAlert
        val demoNonCreditAlertResponse: NonCreditAlert
            get() {
                return _demoNonCreditAlertResponse
            }

        private lateinit var _demoSSNTraceAlertResponse: SSNTraceAlert
        val demoSSNTraceAlertResponse: SSNTraceAlert
            get() {
                return _demoSSNTraceAlertResponse
            }

        /**
         * This is the String counterpart of demoMarkAsReadResponse, kept in its own field with its
         * own lateinit check.
         */
        private lateinit var _markAsReadResponse: String
        val markAsReadResponse: String
            get() {
                return _markAsReadResponse
            }

        private lateinit var _demoMarkAsReadResponse: MarkAsRead
        val demoMarkAsReadResponse: MarkAsRead
            get() {
                return _demoMarkAsReadResponse
            }
        /**
         * Declared as a read-only List, so callers cannot add or remove entries through this
         * getter. Whatever list object was assigned is returned as is, and an empty list counts as
         * initialized.
         */
        private lateinit var _demoListAlertMetadataResponse: List<AlertMetadata>
        val demoListAlertMetadataResponse: List<AlertMetadata>
            get() {
                return _demoListAlertMetadataResponse
            }
        /**
         * Like the other List fields, this counts as initialized once any list is assigned,
         * including an empty one. The getter then never throws, even with no entries.
         */
        private lateinit var _demoListServiceDetailsResponse: List<ServiceDetails>
        val demoListServiceDetailsResponse: List<ServiceDetails>
            get() {
                return _demoListServiceDetailsResponse
            }
        /**
         * Typed as CreditScore under a Fico name. The vantage and fico simulation values further
         * down use their own types and fields.
         */
        private lateinit var _demoCreditFicoScoreServiceResponse: CreditScore
        val demoCreditFicoScoreServiceResponse: CreditScore
            get() {
                return _demoCreditFicoScoreServiceResponse
            }

        /**
         * The element type is the credit reports Metadata, not the alerts AlertMetadata held in
         * demoListAlertMetadataResponse. The two imports must not be swapped.
         */
        private lateinit var _demoAllReportMetadataResponse: List<Metadata>
        val demoAllReportMetadataResponse: List<Metadata>
            get() {
                return _demoAllReportMetadataResponse
            }

        private lateinit var _demoVantageScoreSimulationDataResponse: VantageSimulationData
        val demoVantageScoreSimulationDataResponse: VantageSimulationData
            get() {
                return _demoVantageScoreSimulationDataResponse
            }

        private lateinit var _demoRunSimulationsDataResponse: RunSimulationsReturnData
        val demoRunSimulationsDataResponse: RunSimulationsReturnData
            get() {
                return _demoRunSimulationsDataResponse
            }

        private lateinit var _demoSetUnlockedResponse: LockUnlockResponse
        val demoSetUnlockedResponse: LockUnlockResponse
            get() {
                return _demoSetUnlockedResponse
            }

        private lateinit var _demoGetLockUnlockStatus: LockUnlockStatusResponse
        val demoGetLockUnlockStatus: LockUnlockStatusResponse
            get() {
                return _demoGetLockUnlockStatus
            }

        /**
         * This holds a List of CreditReportGroup, not a single report. Callers pick entries out of
         * it themselves.
         */
        private lateinit var _demoGetReportByIdResponse: List<CreditReportGroup>
        val demoGetReportByIdResponse: List<CreditReportGroup>
            get() {
                return _demoGetReportByIdResponse
            }

        private lateinit var _demoFinancialAccountTakeoverAlertResponse: FinancialAccountTakeoverAlert
        val demoFinancialAccountTakeoverAlertResponse: FinancialAccountTakeoverAlert
            get() {
                return _demoFinancialAccountTakeoverAlertResponse
            }

        /**
         * This String pairs with the typed ScoreVarianceAlert field below. The serviceCloud and
         * cyberAgent String fields follow the same split, and each half must be assigned on its
         * own.
         */
        private lateinit var _scoreVarianceAlertResponse: String
        val scoreVarianceAlertResponse: String
            get() {
                return _scoreVarianceAlertResponse
            }

        private lateinit var _demoScoreVarianceAlertResponse: ScoreVarianceAlert
        val demoScoreVarianceAlertResponse: ScoreVarianceAlert
            get() {
                return _demoScoreVarianceAlertResponse
            }
        /**
         * The String form and the typed ServiceCloudAlert are kept apart, so code reading both
         * needs both assigned.
         */
        private lateinit var _serviceCloudAlertResponse: String
        val serviceCloudAlertResponse: String
            get() {
                return _serviceCloudAlertResponse
            }

        private lateinit var _demoServiceCloudAlertResponse: ServiceCloudAlert
        val demoServiceCloudAlertResponse: ServiceCloudAlert
            get() {
                return _demoServiceCloudAlertResponse
            }

        /**
         * This report String is separate from serviceCloudAlertResponse above, even though both
         * concern service cloud data.
         */
        private lateinit var _serviceCloudReportResponse: String
        val serviceCloudReportResponse: String
            get() {
                return _serviceCloudReportResponse
            }

        private lateinit var _demoServiceCloudReportResponse: ServiceCloudReport
        val demoServiceCloudReportResponse: ServiceCloudReport
            get() {
                return _demoServiceCloudReportResponse
            }

        private lateinit var _demoSocialMediaAlertResponse: SocialMediaAlert
        val demoSocialMediaAlertResponse: SocialMediaAlert
            get() {
                return _demoSocialMediaAlertResponse
            }

        private lateinit var _demoChangeOfAddressResponse: ChangeOfAddressAlert
        val demoChangeOfAddressResponse: ChangeOfAddressAlert
            get() {
                return _demoChangeOfAddressResponse
            }

        private lateinit var _demoFicoScoreSimulationDataResponse: FicoSimulationsResponse
        val demoFicoScoreSimulationDataResponse: FicoSimulationsResponse
            get() {
                return _demoFicoScoreSimulationDataResponse
            }

        private lateinit var _demoSocialMediaResponse: SocialMediaResponse
        val demoSocialMediaResponse: SocialMediaResponse
            get() {
                return _demoSocialMediaResponse
            }

        private lateinit var _demoSocialMediaConfirm: SocialMediaConfirm
        val demoSocialMediaConfirm: SocialMediaConfirm
            get() {
                return _demoSocialMediaConfirm
            }

        private lateinit var _demoCourtRecordsResponse: CourtRecordsResponse
        val demoCourtRecordsResponse: CourtRecordsResponse
            get() {
                return _demoCourtRecordsResponse
            }

        private lateinit var _demoCourtRecordsReportResponse: CourtRecordReportResponse
        val demoCourtRecordsReportResponse: CourtRecordReportResponse
            get() {
                return _demoCourtRecordsReportResponse
            }

        private lateinit var _demoSexOffenderAlertResponse: SexOffenderAlert
        val demoSexOffenderAlertResponse: SexOffenderAlert
            get() {
                return _demoSexOffenderAlertResponse
            }

        private lateinit var _cyberAgentAlertResponse: String
        val cyberAgentAlertResponse: String
            get() {
                return _cyberAgentAlertResponse
            }
        private lateinit var _demoCyberAgentAlertResponse: CyberAgentAlertResponse
        val demoCyberAgentAlertResponse: CyberAgentAlertResponse
            get() {
                return _demoCyberAgentAlertResponse
            }

        private lateinit var _demoElreRaConfigResponse: ElreRaConfig
        val demoElreRaConfigResponse: ElreRaConfig
            get() {
                return _demoElreRaConfigResponse
            }

        /**
         * Like the other List fields, this is read-only through the getter. An empty device list
         * is a valid initialized value.
         */
        private lateinit var _demoElreRaDeviceListResponse: List<ElreRaDevice>
        val demoElreRaDeviceListResponse: List<ElreRaDevice>
            get() {
                return _demoElreRaDeviceListResponse
            }

        private lateinit var _demoRemoveDeviceResponse: RemoveDeviceResponse
        val demoRemoveDeviceResponse: RemoveDeviceResponse
            get() {
                return _demoRemoveDeviceResponse
            }

        private lateinit var _demoActivationCodeResponse: ActivationCodeResponse
        val demoActivationCodeResponse: ActivationCodeResponse
            get() {
                return _demoActivationCodeResponse
            }

        /**
         * The public name keeps the spelling "Repsonse". Callers must use it exactly, and renaming
         * it changes every call site.
         */
        private lateinit var _getVantageSnapshotRepsonse: String
        val getVantageSnapshotRepsonse: String
            get() {
                return _getVantageSnapshotRepsonse
            }

        /**
         * This typed VantageSnapshot is stored apart from the String getVantageSnapshotRepsonse
         * above.
         */
        private lateinit var _demoGetVantageSnapshotResponse: VantageSnapshot
        val demoGetVantageSnapshotResponse: VantageSnapshot
            get() {
                return _demoGetVantageSnapshotResponse
            }

        /**
         * The public name keeps the spelling "Questionse", and callers reference it by that exact
         * name.
         */
        private lateinit var _demoCreditAuthQuestionseResponse: CreditAuthQuestions
        val demoCreditAuthQuestionseResponse: CreditAuthQuestions
            get() {
                return _demoCreditAuthQuestionseResponse
            }

        /**
         * The submit result uses CreditAuthResponse, a different type from the CreditAuthQuestions
         * value above, so each needs its own assignment.
         */
        private lateinit var _demoCreditAuthSubmitResponse: CreditAuthResponse
        val demoCreditAuthSubmitResponse: CreditAuthResponse
            get() {
                return _demoCreditAuthSubmitResponse
            }

    }
}
