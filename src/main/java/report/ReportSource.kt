package report

import api.ApiResult
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.Terms

/**
 * The partner's privacy policy and terms as the screens read them.
 */
interface ReportSource {
    suspend fun getPrivacyPolicy(): ApiResult<PrivacyPolicy>

    suspend fun getTerms(): ApiResult<Terms>
}
