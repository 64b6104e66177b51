/*
 * Declares a UserStateStore built on an EPSUserStateService and a CoroutineDispatcher, both held
 * privately.
 */
package app.userstate

import com.zalmeto.epsintegration.services.userstates.EPSUserStateService
import kotlinx.coroutines.CoroutineDispatcher

class EpsUserStateStore(
    private val service: EPSUserStateService,
    private val coroutineDispatcher: CoroutineDispatcher
) : UserStateStore
