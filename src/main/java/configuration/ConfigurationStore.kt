package configuration

import app.partnerdetails.PartnerDetailsDataSource

/**
 * Every call reads the service details from the partner details repository.
 */
class ConfigurationStore(private val partnerDetails: PartnerDetailsDataSource) : ConfigurationService {
    override suspend fun getServiceDetails() = partnerDetails.getServiceDetails()

    override suspend fun execute() = partnerDetails.getServiceDetails()

    override suspend fun getServices() = partnerDetails.getServiceDetails()
}
