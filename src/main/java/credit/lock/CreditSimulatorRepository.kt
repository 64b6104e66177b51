/*
 * Holds a dispatcher and a simulator service for CreditSimulatorDataSource but declares no members
 * of its own.
 */
package credit.lock

import com.zalmeto.epsintegration.services.credit.EPSSimulatorService
import credit.CreditSimulatorDataSource
import kotlinx.coroutines.CoroutineDispatcher

class CreditSimulatorRepository(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val service: EPSSimulatorService
) : CreditSimulatorDataSource {
}
