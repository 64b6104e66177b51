package branding

import datasource.DataSource

/**
 * The internal branding repository; its registry only holds it.
 */
interface BrandingClient : DataSource
