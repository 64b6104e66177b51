/*
 * Implements CreditAuthDataSource, keeping a coroutine dispatcher and a credit authentication
 * service as private properties; its body adds no members.
 */
package app.credit.auth

import com.zalmeto.epsintegration.services.creditAuthentication.EPSCreditAuthenticationService
import app.credit.CreditAuthDataSource
import kotlinx.coroutines.CoroutineDispatcher

class CreditAuthRepository(private val coroutineDispatcher: CoroutineDispatcher, private val service: EPSCreditAuthenticationService): CreditAuthDataSource {
}
