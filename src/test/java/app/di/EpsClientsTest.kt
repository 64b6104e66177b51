package app.di

import api.ApiResult
import com.vellania.imc.application.ImcApplication
import com.zalmeto.internal.services.authentication.models.EPSCredential
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A login through the internal services and a credit lock read through the EPS client, both as
 * app/di provides them, against the stub server (AppRun points every test's application at it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ImcApplication::class)
class EpsClientsTest {

    @Test
    fun loginThenLockStatusComeFromTheStub() = runBlocking {
        val login = EpsRepositoryProvider.provideEpsRepository().authService
            .login(EPSCredential("ann.example", "Passw0rd!"), "90000101") as ApiResult.SuccessResult
        assertEquals("100000001", login.data?.subscriberNumber)
        assertEquals("Ann", login.data?.firstName)

        val lock = TelvaVexProvider.provideTelvaVex().creditLockApi().getLockStatus() as ApiResult.SuccessResult
        assertEquals(200, lock.statusCode)
        assertEquals("Unlocked", lock.data?.lockStatus?.experianLockStatus)
    }
}
