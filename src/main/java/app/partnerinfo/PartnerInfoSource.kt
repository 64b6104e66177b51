package app.partnerinfo

import api.ApiResult
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.Terms

/**
 * The partner's legal documents from the internal partner information service.
 */
interface PartnerInfoSource {
    suspend fun fetchTerms(): ApiResult<Terms>

    suspend fun fetchPrivacyPolicy(): ApiResult<PrivacyPolicy>
}
