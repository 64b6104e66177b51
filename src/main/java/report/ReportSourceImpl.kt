package report

import app.partnerinfo.PartnerInfoSource

/**
 * Forwards both calls to the partner information source unchanged.
 */
class ReportSourceImpl(private val source: PartnerInfoSource) : ReportSource {
    override suspend fun getPrivacyPolicy() = source.fetchPrivacyPolicy()

    override suspend fun getTerms() = source.fetchTerms()
}
