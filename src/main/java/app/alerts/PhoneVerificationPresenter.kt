/*
 * Drives a phone verification flow for a ConfirmationView: it looks up a number's carrier,
 * registers the phone, checks a one-time code by type and then by code, resends the code, or
 * removes a phone. Each suspend method builds a request model, calls a service on the EPS
 * repository and maps the ApiResult to view calls. Success moves the screen on, a failed result
 * shows a generic server error, and an exception shows a toast for lost connectivity or goes to
 * ErrorHandler. Each request calls hideLoading before it starts and showLoading once its result
 * comes back.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import verification.PhoneActionType
import app.eps.repository.IEpsRepository
import errorhandling.ErrorHandler
import api.ApiResult
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.ImcApplication
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import com.zalmeto.internal.services.user.models.Phone
import enrollment.view.ConfirmationView

class PhoneVerificationPresenter(mApi: Api, private val mSession: Session,
                                 private val internalEps: IEpsRepository,
                                 repo: ConfigsRepository) : BrandingPresenter2(mApi,
    repo) {
  /**
   * Holds the carrier network type from the last successful lookupPhoneNumber. It stays null until
   * then, or when the profile has none, and only this class can write it.
   */
  var networkType : String? = null
    private set
  /**
   * Set at the start of lookupPhoneNumber. Reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mPhoneNumber: String
  
  /**
   * True only when the session holds both a valid refresh token and a valid user token.
   */
  fun hasValidTokens() : Boolean {
    return mSession.hasValidRefreshToken() && mSession.hasValidUserToken()
  }

  /**
   * Registers the phone with its network type. On success the view is told to choose a
   * verification method for the same number and type.
   */
  suspend fun requestPhoneVerification(phone_number: String, network_type: String) {
    (view as? ConfirmationView)?.hideLoading()
    val phoneDetail = Phone.PhoneDetail(network_type, phone_number)
    val phone = Phone(phoneDetail)
    val addPhoneResult = internalEps.phoneService.addPhone(phone)
    when (addPhoneResult) {
      is ApiResult.SuccessResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMethodFragment(phone_number, network_type)
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMessage("ERROR", ImcApplication.instance.getString(R.string.cant_contact_server_message))
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        // Branches on the cause rather than on the throwable itself, so a wrapped
        // NoConnectivityException shows a toast. Any other cause, including null, goes to
        // ErrorHandler, and that branch needs view to be a ConfirmationView because its cast is
        // not optional.
        when (addPhoneResult.throwable.cause) {
          is NoConnectivityException -> (view as? ConfirmationView)?.showToast()
          else -> ErrorHandler(view as ConfirmationView).handle(addPhoneResult.throwable.cause)
        }
      }
    }
  }

  /**
   * On success the view opens the main web page after a delay.
   */
  suspend fun verifyOtp(otpcode: String) {
    (view as? ConfirmationView)?.hideLoading()
    val otp = OTP(otpcode)
    val verifyOtpResult = internalEps.otpService.verifyOtp(otp)
    when (verifyOtpResult) {
      is ApiResult.SuccessResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.openMainWebDelayed()
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMessage("ERROR", ImcApplication.instance.getString(R.string.cant_contact_server_message))
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        when (verifyOtpResult.throwable.cause) {
          is NoConnectivityException -> (view as? ConfirmationView)?.showToast()
          else -> ErrorHandler(view as ConfirmationView).handle(verifyOtpResult.throwable.cause)
        }
      }
    }
  }

  /**
   * Sends the code together with its type. On success the view shows the validation fragment.
   */
  suspend fun verifyOtpType(otp_type: String, otpcode: String) {
    (view as? ConfirmationView)?.hideLoading()
    val otpType = OTPType(otp_type, otpcode)
    val verifyOtpResult = internalEps.otpService.verifyOtpType(otpType)
    when (verifyOtpResult) {
      is ApiResult.SuccessResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showValidationFragment()
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMessage("ERROR", ImcApplication.instance.getString(R.string.cant_contact_server_message))
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        // Unlike the other methods, a null cause is dropped here, so the view gets showLoading but
        // neither a toast nor ErrorHandler.
        verifyOtpResult.throwable.cause?.let {throwable ->
          when (throwable) {
            is NoConnectivityException -> (view as? ConfirmationView)?.showToast()
            else -> ErrorHandler(view as ConfirmationView).handle(throwable)
          }
        }
      }
    }
  }

  /**
   * Takes no arguments. On success the view shows an info notice.
   */
  suspend fun resendOtp() {
    (view as? ConfirmationView)?.hideLoading()
    val resendOtpResult = internalEps.phoneService.resendOtp()
    when (resendOtpResult) {
      is ApiResult.SuccessResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showInfo()
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMessage("ERROR", ImcApplication.instance.getString(R.string.cant_contact_server_message))
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        when (resendOtpResult.throwable.cause) {
          is NoConnectivityException -> (view as? ConfirmationView)?.showToast()
          else -> ErrorHandler(view as ConfirmationView).handle(resendOtpResult.throwable.cause)
        }
      }
    }
  }

  suspend fun lookupPhoneNumber(phone_number: String) {
    // Stored before the lookup, so the number is kept even when the lookup fails or throws.
    this.mPhoneNumber = phone_number
    (view as? ConfirmationView)?.hideLoading()
    val phoneNumber = PhoneNumber(phone_number)
    val phoneLookupResult = internalEps.phoneInfoService.getPhoneProfile(phoneNumber, "")
    when (phoneLookupResult) {
      is ApiResult.SuccessResult -> {
        // Every step of this chain may be null. For example, a profile without originalCarrier
        // leaves networkType null.
        val response = phoneLookupResult.data as PhoneProfileResponse?
        networkType = response?.numberProfileResult?.originalCarrier?.networkType
        // A missing network type is sent as an empty string. This path calls no showLoading of its
        // own, because requestPhoneVerification calls hideLoading and then showLoading itself.
        requestPhoneVerification(phoneNumber.phoneNumber, networkType ?: "")
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        when (phoneLookupResult.throwable.cause) {
          is NoConnectivityException -> {
            (view as? ConfirmationView)?.showToast()
          }
          else -> {
            ErrorHandler(view as ConfirmationView).handle(phoneLookupResult.throwable.cause)
          }
        }
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        // Carrier lookup failed: fall back to treating the number as mobile
        requestPhoneVerification(phoneNumber.phoneNumber, "mobile")
      }
    }
  }

  /**
   * On success the view first gets a REMOVE action and then opens the main web page, in that
   * order.
   */
  suspend fun removePhone(phone_number: String, network_type: String) {
    (view as? ConfirmationView)?.hideLoading()
    val phoneDetail = Phone.PhoneDetail(network_type, phone_number)
    val phone = Phone(phoneDetail)
    val deletePhoneResult = internalEps.phoneService.removePhone(phone)
    when (deletePhoneResult) {
      is ApiResult.SuccessResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.onPhoneActionSelected(PhoneActionType.REMOVE)
        (view as? ConfirmationView)?.openMainWeb()
      }
      is ApiResult.FailResult -> {
        (view as? ConfirmationView)?.showLoading()
        (view as? ConfirmationView)?.showMessage("ERROR", ImcApplication.instance.getString(R.string.cant_contact_server_message))
      }
      is ApiResult.ExceptionResult -> {
        (view as? ConfirmationView)?.showLoading()
        when (deletePhoneResult.throwable.cause) {
          is NoConnectivityException -> (view as? ConfirmationView)?.showToast()
          else -> ErrorHandler(view as ConfirmationView).handle(deletePhoneResult.throwable.cause)
        }
      }
    }
  }
}
