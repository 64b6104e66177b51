package partner.listeners

import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.TermsUnwrapper
import enrollment.view.BaseView

/**
 * The privacy and legal screen: shows the partner's privacy policy and terms.
 */
interface PolicyListener : BaseView {
    fun showPrivacyPolicy(privacy: PrivacyPolicy)

    fun showTerms(terms: TermsUnwrapper)
}
