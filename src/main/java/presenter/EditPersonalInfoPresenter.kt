/*
 * Saves edits to the user's profile. Each field is compared with the matching entry in the
 * session's fullName map, and only changed fields go into a UserRequest, which the phone service's
 * updateUser sends. When the call succeeds with data, the session and the view get the submitted
 * values; failures and exceptions become view errors. setEnabled is called with true before the
 * request and with false once any result arrives.
 */
package presenter

import api.ApiResult
import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import app.enrollment.ui.PhoneFormatUtils
import errorhandling.ErrorHandler
import app.eps.repository.IEpsRepository
import app.ui.attrs.BrandingStore
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.mvp.viewcontracts.profile.EditPersonalInfoContract
import com.zalmeto.internal.services.user.models.UserRequest

class EditPersonalInfoPresenter(mApi: Api, private val mSession: Session, private val iEps: IEpsRepository, repo : ConfigsRepository) : BrandingPresenter2(mApi, repo){

    suspend fun saveProfile(firstName: String, lastName: String, phoneNumber: String?, email: String, emailId: Boolean) {
        (view as EditPersonalInfoContract.ActivityView?)?.setEnabled(true)
        //When a field is not changed then it is null, otherwise it holds the new value.
        var firstNameU: String? = firstName.takeIf { it != mSession.fullName.get("firstName") }
        var lastNameU: String? = lastName.takeIf { it != mSession.fullName.get("lastName") }
        // The raw input is compared with the stored phone before formatting. If the stored value
        // is in another format, the phone therefore counts as changed even when the digits match.
        var phoneNumberU: String? = phoneNumber.takeIf { it != mSession.fullName.get("phone") }?.let { PhoneFormatUtils.formatPhoneNumber(
            it
        ) }
        var emailU: String? = email.takeIf { it != mSession.fullName.get("email") }

        // This return happens after setEnabled(true) and before any result branch runs, so no
        // later setEnabled(false) or message follows.
        if (BrandingStore.getBranding() == null) return // ensure BrandingStore has loaded. If not, do nothing.

        //Request user update; the email is left out when it is used as the user id
        val userRequest: UserRequest?
        userRequest = if (emailId) {
            phoneNumberU = PhoneFormatUtils.formatPhoneNumber(phoneNumberU)
            UserRequest(firstNameU, lastNameU, phoneNumberU)
        } else {
            phoneNumberU = PhoneFormatUtils.formatPhoneNumber(phoneNumberU)
            UserRequest(firstNameU, lastNameU, phoneNumberU, emailU)
        }
        val phoneService = iEps.getPhoneService()
        val res = phoneService.updateUser(userRequest)
        when (res) {
            is ApiResult.SuccessResult -> {
                (view as EditPersonalInfoContract.ActivityView?)?.setEnabled(false)
                if(res.data != null){
                    // The session stores the full submitted values, not only the changed ones, so
                    // the next save compares against these. The phone is stored formatted.
                    mSession.saveFullName(firstName, lastName, PhoneFormatUtils.formatPhoneNumber(phoneNumber), email)
                    (view as EditPersonalInfoContract.ActivityView?)?.onFieldsChanged(firstName, lastName, PhoneFormatUtils.formatPhoneNumber(phoneNumber), email)
                } else {
                    (view as EditPersonalInfoContract.ActivityView?)?.showError(ImcApplication.app.getString(R.string.something_not_work))
                }
            }

            is ApiResult.FailResult -> {
                (view as EditPersonalInfoContract.ActivityView?)?.setEnabled(false)
                // A 400 status shows the generic localized message in place of the server's text.
                // Every other status shows res.message.
                if (res.statusCode == 400)
                    (view as EditPersonalInfoContract.ActivityView?)?.showError(ImcApplication.app.getString(R.string.something_not_work))
                else
                    (view as EditPersonalInfoContract.ActivityView?)?.showError(res.message)

            }

            is ApiResult.ExceptionResult -> {
                (view as EditPersonalInfoContract.ActivityView?)?.setEnabled(false)
                // Only the throwable's cause is checked. A connectivity cause just completes the
                // view with no error shown, and any other cause is passed to ErrorHandler.
                if (res.throwable.cause is NoConnectivityException)
                    (view as EditPersonalInfoContract.ActivityView?)?.onComplete()
                else
                    ErrorHandler(view as EditPersonalInfoContract.ActivityView).handle(res.throwable.cause)
            }
        }
    }

    fun getSession(): Session {
        return mSession
    }

    fun isEmailAsUserId(): Boolean {
        return mSession.emailAsUserId
    }
}
