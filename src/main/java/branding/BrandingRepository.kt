package branding

import com.zalmeto.internal.services.branding.InternalBrandingService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps the internal branding service and dispatcher it is built with and declares no members of
 * its own.
 */
class BrandingRepository(
    private val service: InternalBrandingService,
    private val ioDispatcher: CoroutineDispatcher
) : BrandingClient
