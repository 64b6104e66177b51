package transfer

import api.ApiResult
import com.zalmeto.internal.services.dashboard.models.DynamicHeader

/**
 * The dashboard's dynamic header as the screens read it.
 */
interface TransferRepository {
    suspend fun getDynamicHeader(): ApiResult<DynamicHeader>
}
