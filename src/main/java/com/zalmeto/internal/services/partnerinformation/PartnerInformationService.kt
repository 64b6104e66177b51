/*
 * Fetches service details, the privacy policy and the terms, each from a fixed path, and passes
 * the decoded outcome to an optional listener. Each getter reads its path from Operations and
 * wraps the request that AppContext builds in ServiceRequest. It then sets the log context and
 * executes the request with the model's deserializer and the matching callback class.
 */
package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.ServiceDetails
import com.zalmeto.internal.services.partnerinformation.models.Terms
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import network.request.AppContext
import auth.AuthenticatedRequest as ServiceRequest
import java.io.Serializable

class PartnerInformationService(private val partnerRTN: String) : EPSService, Serializable {
    /**
     * Read once from the companion at construction, so every instance reports the class's
     * canonical name as TAG.
     */
    private val tagName = PartnerInformationService.getTAG()

    /**
     * On success, result holds the decoded value and error is null; on failure, the reverse.
     */
    interface PartnerInformationListener<T> {
        fun onCompletion(response: Response, result: T?, error: EPSError?)
    }

    @Suppress("EnumNaming", "EnumEntryName")
    enum class Operations(val value: String) {
        ServiceDetails("/api/bundle/service-details"),
        PrivacyPolicy("/api/privacy-policy"),
        Terms("/app/terms-and-conditions")
    }

    override val TAG: String get() {
        return tagName
    }

    /**
     * Get Service Details request
     * @param listener listener for getting callback result of the Service Details request
     */
    fun getServiceDetails(listener: PartnerInformationListener<List<ServiceDetails>>? = null) {
        // The context must be set before execute, because execute is the final call in the chain
        // and receives both the deserializer and the callback.
        ServiceRequest(AppContext.getInstance().request(Operations.ServiceDetails.value))
            .setContext(AppContext.getInstance().logContext())
            .execute(ServiceDetails.ListDeserializer(), ServiceDetailsCallback(listener))
    }

    /**
     * Get Privacy Policy request
     * @param listener listener for getting callback result of the Privacy Policy request
     */
    fun getPrivacyPolicy(listener: PartnerInformationListener<PrivacyPolicy>? = null) {
        ServiceRequest(AppContext.getInstance().request(Operations.PrivacyPolicy.value))
            .setContext(AppContext.getInstance().logContext())
            .execute(PrivacyPolicy.Deserializer(), PrivacyPolicyCallback(listener))
    }

    /**
     * Companion object
     */
    companion object {
        /**
         * The !! throws if the canonical name is null; a named top-level class like this one
         * always has one.
         */
        private val TAG: String = PartnerInformationService::class.java.canonicalName!!
        /**
         * Get TAG
         * @return TAG
         */
        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * With a null listener the request is still sent, and TermsCallback discards the outcome.
     */
    fun getTerms(listener: PartnerInformationListener<Terms>? = null) {
        ServiceRequest(AppContext.getInstance().request(Operations.Terms.value))
            .setContext(AppContext.getInstance().logContext())
            .execute(Terms.Deserializer(), TermsCallback(listener))
    }
}
