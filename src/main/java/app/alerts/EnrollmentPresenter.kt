package app.alerts

import app.analytics.AnalyticsTracker
import app.analytics.Outcome
import app.enrollment.ui.BrandedCCNumberField
import app.enrollment.ui.BrandedCVVField
import app.enrollment.ui.BrandedCheckboxField
import app.enrollment.ui.BrandedDobField
import app.enrollment.ui.BrandedEmailField
import app.enrollment.ui.BrandedExpirationField
import app.enrollment.ui.BrandedGroupedEditField
import app.enrollment.ui.BrandedListPopupField
import app.enrollment.ui.BrandedSwitchField
import app.enrollment.ui.NumberInputBrandedField
import app.enrollment.ui.PasswordBrandedField
import app.enrollment.ui.PhoneNumberBrandedField
import app.enrollment.ui.RadioGroupBrandedField
import app.enrollment.ui.SsnBrandedField
import app.enrollment.ui.StateListBrandedField
import app.enrollment.ui.TextInputBrandedField
import app.enrollment.ui.UserIdBrandedField
import app.ui.attrs.BrandingStore
import retrofit2.Response
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.ImcUserRole
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.EnrollmentSubmissionResponse
import com.vellania.imc.api.dto.ImcEnrollmentData
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.api.errorhandling.EnrollmentSubmitErrorUtils
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.fentara.dto.FentaraEnrollmentData
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentDataPage
import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentPrivacy
import com.fentara.dto.EnrollmentTerms
import com.fentara.enrollment.constraints.Length
import com.fentara.enrollment.fields.BaseFormField
import com.fentara.enrollment.fields.ExpirationField
import com.fentara.enrollment.fields.GroupedEditElement
import com.fentara.enrollment.fields.UserIDValidationResult
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.fentara.util.FentaraPresenter
import app.config.repository.ConfigsRepository
import enrollment.view.EnrollmentPageView
import enrollment.view.PageNavigationView
import logging.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable

/**
 * Presenter for the enrollment flow
 */
class EnrollmentPresenter(mApi: Api,
                          val session: Session,
                          private val repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo), EnrollmentPagePresenter, FentaraPresenter {
  override val view get() = super.view as PageNavigationView?
  /** Top level enrollment data model object  */
  private lateinit var enrollmentData: FentaraEnrollmentData

  /** Page built from the enrollment data's submit error page  */
  private lateinit var submitErrorPage: EnrollmentPage

  /** Page built from the enrollment data's processing page  */
  private lateinit var processingPage: EnrollmentPage

  /**
   * Internal 'page' that informs the user about errors that they need to fix prior to re-submitting the enrollment form
   */
  private lateinit var fixSubmissionErrorsPage: EnrollmentPage

  /**
   * Internal page that informs the user that their user id exists so they should log in or choose a different user
   * id.
   */
  private lateinit var userIdExistsPage: EnrollmentPage

  /** Disposable managed with [disposables] if there's a long-running operation, e.g. when validating  */
  private var subscription: Disposable? = null

  /** Value the enrollment data was loaded with; passed along when submitting the form  */
  private var dataYear = 0

  /**
   * The [ProductSelectionResponse.Bundle] chosen by the user
   */
  lateinit var chosenBundle: ProductSelectionResponse.Bundle

  /** Product selection response  */
  private lateinit var productSelectionResponse: ProductSelectionResponse

  /** Map of [PageType] to the corresponding [EnrollmentPage] used to display a page view.  */
  private val pagesByType: MutableMap<PageType, EnrollmentPage> = LinkedHashMap()

  /** Map of element ID to field instance for data retrieval  */
  private val formFieldsById: MutableMap<String, BaseFormField<*>> = LinkedHashMap()

  /** Grouped billing pages  */
  private var billingPagesByType: MutableMap<PageType, EnrollmentPage> = LinkedHashMap()


  /**
   * Factory method to create a form field view for a given EnrollmentElement
   */
  private fun createFormField(element: EnrollmentElement, api: Api, productId: Int, pageType: PageType): BaseFormField<*> {
    // Special handling for grouped fields
    if ((pageType == PageType.BILLING_ADDRESS) || pageType == PageType.BILLING_NAME) {
      // On the billing name and address pages, bill_first_name and bill_address1 become plain text
      // inputs instead of the grouped edit fields used on other pages. A new one is built on every
      // call, bypassing the cache.
      val i: TextInputBrandedField? = when (element.id) {
        "bill_address1", "bill_first_name" -> {
          TextInputBrandedField(element)
        }
        else -> {
          null
        }
      }
      // This replaces any cached entry, so the billing page's text field is the one submitForm
      // reads for this id.
      if (i != null) {
        formFieldsById[element.id] = i
        return i
      }
    }

    // Elements shared by several page types get one field instance, so a value typed on one page
    // shows on every page holding that id. On the billing pages, ids other than the two above also
    // come from here.
    formFieldsById[element.id]?.let {
      return it
    }

    val field = when (element.id) {
      ("first_name"), ("middle_initial"),
      ("last_name"), ("address1"),
      ("city"), ("address2"), ("challenge_answer"),
      ("bill_address2"),
      ("bill_city"), ("bill_last_name")
      ->
        TextInputBrandedField(element)
      ("phone") ->
        PhoneNumberBrandedField(element)
      ("ssn") ->
        SsnBrandedField(element)
      ("user_id") -> UserIdBrandedField(element, api, productId)
      ("dob") -> BrandedDobField(element)
      ("security_code") -> BrandedCVVField(element, this)
      ("password") -> {
        // This mutates the element's own constraint list, so the added Length constraint stays on
        // the element. The 15 matches the limit checked in enforcePasswordLength.
        (element.constraints as? MutableList)?.add(
            EnrollmentConstraint(
                ImcApplication.getApp().getString(R.string.password_length), null, null, "Length", 15, 0))
        PasswordBrandedField(element)
      }
      ("account_number") -> BrandedCCNumberField(element)
      ("state"), ("bill_state") -> StateListBrandedField(element)
      ("toc"), ("secondary_consent") -> BrandedSwitchField((element))
      ("challenge_question") -> RadioGroupBrandedField(element)
      ("marketing_1"), ("marketing_2") -> BrandedCheckboxField(element)
      ("email_address") -> BrandedEmailField(element)
      ("bill_address1") -> BrandedGroupedEditField(element, this, PageType.BILLING_ADDRESS)
      ("bill_first_name") -> BrandedGroupedEditField(element, this, PageType.BILLING_NAME)
      ("expiration_month") -> {
        // Adds the future-date rule to the element, the same way the password length rule is
        // added.
        (element.constraints as? MutableList)?.add(
            EnrollmentConstraint(
                ImcApplication.getApp().getString(R.string.error_expiration_future), null, null, "Expiration", null, null)
        )
        BrandedExpirationField(element, this)
      }
      ("zip_code"), ("bill_zip_code") -> NumberInputBrandedField(element)
      ("generation") -> BrandedListPopupField(element)
      else -> {
        // Any id listed in a page type's supportedElements without a case here ends the load.
        // Thrown inside the loadEnrollmentData subscriber, RxJava routes it to that subscriber's
        // error callback and showLoadError.
        Logger.error("getFormField() Unhandled element id ${element.id}")
        throw RuntimeException("Unhandled element id ${element.id}")
      }
    }

    Logger.info("getFormField() for id = [${element.id}], Created new [${field.javaClass.simpleName}]")
    // Grouped elements are never cached. Each page gets its own instance, dataFor returns null for
    // them, and submitForm never sends their value.
    if (field is GroupedEditElement) {
      Logger.info("Not adding grouped element to element map")
    } else {
      // Save in ID -> view cache
      formFieldsById[element.id] = field
    }
    return field
  }

  /**
   * Helper method that takes a [PageType] and creates the fields associated with the page
   * so that they can be handed off to the corresponding [EnrollmentPageView].
   * @param pageType PageType of the page to create fields and other elements for.
   * @param productId ID the enrollment data was loaded for.
   */
  private fun createPageElements(pageType: PageType, productId: Int): List<BaseFormField<*>> {
    // Get all the elements for the enrollmentData based upon the Elements from the corresponding page.
    return enrollmentData.elements
        .orEmpty()
        .filter { pageType.supportedElements.contains(it.id) }
        .map {
          // Building page elements fills formFieldsById as a side effect, and that map is what
          // submitForm sends.
          createFormField(it,
              api, productId, pageType)
        }

  }

  /**
   * Helper method that finds and returns the corresponding [EnrollmentPage] for the passed in [pageType].
   * If the page is found neither in [pagesByType] nor in [billingPagesByType] nor is it one of the internal pages,
   * it will return null!
   * @param pageType PageType to associate for an [EnrollmentPage]
   * @return Corresponding [EnrollmentPage] instance for the passed in [pageType] or null if it's not found.
   */
  private fun findPage(pageType: PageType?): EnrollmentPage? {
    // The four internal pages are lateinit. Asking for any of them before loadEnrollmentData has
    // succeeded throws UninitializedPropertyAccessException.
    return when (pageType) {
      PageType.SUBMIT_ERROR_PAGE -> submitErrorPage
      PageType.PROCESSING_PAGE -> processingPage
      PageType.INTERNAL_FIX_SUBMISSION_ERRORS -> fixSubmissionErrorsPage
      PageType.INTERNAL_USER_ID_EXISTS_PAGE -> userIdExistsPage
      // Billing pages live in their own map. They are not in the list passed to showPages, and
      // submitForm does not search them for field errors.
      PageType.BILLING_NAME, PageType.BILLING_ADDRESS -> billingPagesByType[pageType]
      else -> pagesByType[pageType]
    }
  }

  /**
   * Private helper method that enforces the password length for the response.
   * Checks the password length and if more than 15, changes the error message to indicate that to the user.
   */
  private fun enforcePasswordLength(enrollmentPage: EnrollmentPage) {
    // Overrides the password's error message depending on whether the user input is longer than 15.
    for (constraint in enrollmentPage.fields[0].constraints) {
      if (constraint is Length) {
        // The first field is taken as the password field, which is an empty-list exception if the
        // page has no fields. A 16-character value gets the length message and a 15-character one
        // gets password_valid. This is applied once per Length constraint.
        if (enrollmentPage.fields[0].value.toString().length > 15) {
          enrollmentPage.fields[0].errorMessage = ImcApplication.getApp().getString(R.string.password_length)
        } else {
          enrollmentPage.fields[0].errorMessage = ImcApplication.getApp().getString(R.string.password_valid)
        }
      }
    }
  }

  /**
   * Entry point to the [EnrollmentPage] validation process. Provides the [enrollmentPageView] back to the view
   * for the purposes of reporting back the result.
   */
  override fun validateAndSubmitPage(enrollmentPageView: EnrollmentPageView) {
    // An unknown page type returns with no feedback to the view.
    val enrollmentPage = findPage(enrollmentPageView.pageType) ?: return
    // This view pairs hideLoading at the start of work with showLoading when it ends.
    // loadEnrollmentData and submitForm use the same pairing.
    enrollmentPageView.hideLoading() // show that we're handling the thang and keep showin' that.
    // CompositeDisposable.remove also disposes, so a slower earlier validation can't report after
    // a newer one.
    subscription?.let {
      disposables.remove(it)
    }
    subscription = enrollmentPage.validate()
        .subscribe({ validationResult: EnrollmentPage.PageValidationResult ->
          // Debug logging
          Logger.info("page validation result: isValid = ${validationResult.isValid}, fieldErrors = ${validationResult.fieldErrors}")
          enrollmentPageView.showLoading()
          if (!validationResult.isValid) {
            // Stops at the first UserIDValidationResult. Other field errors don't open any page.
            for (error in validationResult.fieldErrors) {
              when (error) {
                is UserIDValidationResult -> {
                  // Handle userId exists by showing the 'page' about user id existing
                  view?.showUserIdExists()
                  break // NB: Explicitly breaking
                }
              }
            }

            // Runs after any user-id handling, and only for the password page.
            if (enrollmentPage.pageType == PageType.PASSWORD) {
              enforcePasswordLength(enrollmentPage)
            }
            // An invalid page never reaches showNextPage.
            return@subscribe // Consume the error
          }
          view?.onPageAction(enrollmentPageView)

        }, { throwable: Throwable ->
          enrollmentPageView.showLoading()
          view?.onValidationError(throwable)
        })
    subscription?.let {
      disposables.add(it)
    }
  }

  /**
   * Throws UninitializedPropertyAccessException until setProductSelectionResponse has been called.
   */
  fun requireProductSelection(): ProductSelectionResponse {
    return productSelectionResponse
  }

  /** Sets the [productSelectionResponse].  */
  fun setProductSelectionResponse(response: ProductSelectionResponse) {
    productSelectionResponse = response
  }

  override fun getTerms(): EnrollmentTerms? {
    return enrollmentData.terms
  }

  /**
   * chosenBundle is lateinit and throws if read before it is assigned.
   */
  override fun getBundle(): ProductSelectionResponse.Bundle {
    return chosenBundle
  }

  override fun getPrivacy(): EnrollmentPrivacy? {
    return enrollmentData.privacy
  }

  /**
   * Null both for ids with no created field and for grouped elements.
   */
  override fun dataFor(elementType: String): Any? {
    val baseFormField = formFieldsById[elementType]
    return if (baseFormField != null) {
      return baseFormField.value
    } else {
      null
    }
  }

  /**
   * Entry point for the [EnrollmentPageView] to retrieve the [EnrollmentPage] model and the branding
   * to render [EnrollmentPage] data.
   * @param view EnrollmentPageView to show the page on.
   */
  override fun showPage(view: EnrollmentPageView) {
    val page = findPage(view.pageType)
    when {
      page != null -> {
        // With no branding yet, nothing is rendered and no error is shown.
        branding?.let { view.showPage(page, it) }
      }
      else -> {
        view.showMessage("Unable to find page data for page with type [${view.pageType}]")
      }
    }
  }

  override fun enrollmentElementFor(elementType: String): EnrollmentElement? {
    return enrollmentData.elements.orEmpty().find { it.id == elementType }
  }

  override fun navigateTo(target: String) {
    view?.onLinkClicked(target)
  }

  /**
   * Retrieves the enrollment data with [Api.getEnrollmentData], saves it locally in the presenter and passes
   * the list of [EnrollmentPage] on to the view to show.
   */
  fun loadEnrollmentData(productId: Int) {
    // Loading state: hideLoading on subscribe, showLoading in both callbacks.
    disposables.add(api.getEnrollmentData(true, productId)
        .doOnSubscribe { view?.hideLoading() }
        .flatMap(EnrollmentDataMapper::mapResponse)
        .subscribe({ imcEnrollmentData: FentaraEnrollmentData? ->
          dataYear = productId
          enrollmentData = imcEnrollmentData!!
          // Cleared before any page is built so fields from an earlier load aren't reused. The
          // first() calls below throw NoSuchElementException if a processing or submit error page
          // is missing. That exception also ends in the error callback.
          formFieldsById.clear() // cleaning out in case the data is queried again
          // Get the processing page first
          processingPage = enrollmentData.pages
              .orEmpty()
              .first { it.type == PageType.PROCESSING_PAGE.typeId }
              .let { page: EnrollmentDataPage ->
                EnrollmentPage(page, createPageElements(
                    PageType.PROCESSING_PAGE, productId))
              }

          // Get the submit error page
          submitErrorPage = enrollmentData.pages
              .orEmpty()
              .first { it.type == PageType.SUBMIT_ERROR_PAGE.typeId }
              .let { page ->
                EnrollmentPage(page, createPageElements(
                    PageType.SUBMIT_ERROR_PAGE, productId))
              }

          // Construct the fixSubmissionErrorsPage 'page'
          fixSubmissionErrorsPage = EnrollmentPage(
              EnrollmentDataPage(PageType.INTERNAL_FIX_SUBMISSION_ERRORS.typeId,
                  ImcApplication.getApp().getString(R.string.fix_submission_errors_title),
                  ImcApplication.getApp().getString(R.string.fix_submission_errors_subtitle),
                  null /* nextButtonText */,
                  null,
                  ImcApplication.getApp().getString(R.string.enrollment_submit_errors),
                  ImcApplication.getApp().getString(R.string.register_create_credentials_edit_message)),
              createPageElements(PageType.INTERNAL_FIX_SUBMISSION_ERRORS, productId))
          // Now create the user id exists page
          userIdExistsPage = EnrollmentPage(
              EnrollmentDataPage(PageType.INTERNAL_USER_ID_EXISTS_PAGE.typeId,
                  ImcApplication.getApp().getString(R.string.user_id_exists_title),
                  ImcApplication.getApp().getString(R.string.user_id_exists_subtitle),
                  null /* nextButtonText */,
                  null,
                  null,
                  ImcApplication.getApp().getString(R.string.user_id_exists_message)),
              createPageElements(PageType.INTERNAL_USER_ID_EXISTS_PAGE, productId))
          // Only pages with a known type and at least one supported field are kept. A later page
          // of the same type replaces an earlier one.
          pagesByType.clear()
          for (page in enrollmentData.pages.orEmpty()) {
            // Make the page model
            val enrollmentPage = EnrollmentPage(
                page, createPageElements(PageType.fromString(page.type), productId))
            // Only display pages we support
            if (enrollmentPage.pageType != PageType.UNKNOWN && enrollmentPage.fields.isNotEmpty()) {
              pagesByType[enrollmentPage.pageType] = enrollmentPage
            }
          }

          // find name page with element id
          if (enrollmentData.elements.orEmpty().find { it.id == "bill_first_name" } != null) {
            // create the page by its type id
            val name = EnrollmentDataPage(PageType.BILLING_NAME.typeId)
            // The billing name page exists only when the data has a bill_first_name element.
            billingPagesByType[PageType.BILLING_NAME] = EnrollmentPage(name,
                createPageElements(PageType.BILLING_NAME, productId))
          }

          if (enrollmentData.elements.orEmpty().find { it.id == "bill_address1" } != null) {
            // create the page by its type id
            val address = EnrollmentDataPage(PageType.BILLING_ADDRESS.typeId)
            billingPagesByType[PageType.BILLING_ADDRESS] = EnrollmentPage(address,
                createPageElements(PageType.BILLING_ADDRESS, productId))
          }

          // bill_address2 alone is enough to create the address page. When bill_address1 is also
          // present, this rebuild creates a fresh bill_address1 text field that replaces the
          // cached one.
          if (enrollmentData.elements.orEmpty().find { it.id == "bill_address2" } != null) {
            // create the page by its type id
            val address = EnrollmentDataPage(PageType.BILLING_ADDRESS.typeId)
            billingPagesByType[PageType.BILLING_ADDRESS] = EnrollmentPage(address,
                createPageElements(PageType.BILLING_ADDRESS, productId))
          }


          // Feed the list of pages to the view
          view?.showPages(pagesByType.values.filter { it.pageType != PageType.UNKNOWN }.sortedWith { o1: EnrollmentPage, o2: EnrollmentPage -> o1.pageType.position.compareTo(o2.pageType.position) })
          // Ends the loading state once pages have been handed to the view.
          view?.showLoading()
        }) { throwable: Throwable ->
          // tell view we're not loading anymore
          view?.showLoading()
          view?.showDataLoadError(throwable)
        })
  }

  override fun getElements(): List<EnrollmentElement?>? {
    return enrollmentData.elements
  }

  override fun getProductSelectionResponse(): ProductSelectionResponse {
    return requireProductSelection()
  }

  fun refreshView() {
    view?.navigateToPrepayOrLogin()
  }

  fun isPrepayValid(): Boolean {
    return com.vellania.imc.api.dto.PrepayKt.isPrepayValid(branding?.prepay)
  }

  /** Actual submission method  */
  fun submitForm() {
    // Only fields created while building pages are sent, keyed by element id.
    val submitMap = mutableMapOf<String, Any?>()
    // Constructing submission map
    for ((key, field) in formFieldsById) {
      // Every field is first sent under its own id. The cases below then overwrite or add keys.
      submitMap[key] = field.value
      when (key) {
        "account_number" -> {
        }
        "expiration_month" -> {
          // Need to split out the month and year from the ExpirationField
          val expField = field as ExpirationField
          // The raw expiration field value is replaced by its month, and the year goes under its
          // own key.
          submitMap["expiration_month"] = expField.getMonth()
          submitMap["expiration_year"] = expField.getFourYearValue()
        }
        "email_address" -> {
          // Do the same thing to confirmation email
          submitMap["confirm_email_address"] = field.value
        }
        "user_id" -> {
          // Do the same thing for confirm user id
          submitMap["confirm_user_id"] = field.value
        }
        "ssn" -> {
          // Do the same thing for confirm ssn
          submitMap["confirm_ssn"] = field.value
        }
        "password" -> {
          // Do the same thing for confirm password
          submitMap["confirm_password"] = field.value
        }
      }
    }
    // Only the keys are logged, the values hold personal data and credentials
    Logger.info("submitForm: submissionMap keys are [${submitMap.keys}]")
    // The data year is the productId from loadEnrollmentData.
    disposables.add(
        api.submitEnrollmentForm(submitMap as Map<String, Any>, dataYear)
            .doOnSubscribe { view?.showProcessingPage() }
            .flatMap { res -> SubmitResponseMapper.mapSubmitResponse(res) }
            .subscribe({ response: EnrollmentSubmissionResponse? ->
              // The response holds tokens, so it isn't logged
              Logger.info("Got submission response")
              // Hide the loading again
              view?.showLoading()
              // Validate for success
              if (response!!.subscriberNumber.isNullOrBlank().not() && response.sessionId.isNullOrBlank().not()) {
                // Successful registration and authentication
                val firstName = response.firstName
                val lastName = response.lastName
                // Credentials are stored only when both subscriberNumber and sessionId are
                // non-blank. Any other response, including a parsed error, goes to the error
                // branch.
                session.saveSessionCredentials(response.subscriberNumber)
                session.saveFirstName(firstName)
                session.saveFullName(firstName, lastName)
                BrandingStore.saveUserToken(response.userToken)
                session.saveRefreshToken(response.refreshToken)
                AnalyticsTracker.reportSignIn(AnalyticsTracker.AuthenticationType.PASSWORD, Outcome.SUCCESS, null)

                // Handle roles to determine which page to show next
                if (!response.roles.isNullOrEmpty() && response.roles!!.contains(ImcUserRole.PENDING_AUTH.roleId)) {
                  // Passive auth needs both the response flag to be true and branding
                  // passiveAuthEnabled == 1. Missing branding leads to post-enrollment.
                  val passiveAuthEnabledForUserSubtype = response.passiveAuthEnabledForUserSubtype
                  if (passiveAuthEnabledForUserSubtype == true && branding?.passiveAuthEnabled == 1) {
                    view?.navigateToPassiveAuth()
                  } else {
                    view?.navigateToLoginAndQuestions()
                  }
                } else {
                  // Any response without the PENDING_AUTH role goes straight to enrollment
                  // success.
                  view?.openMainWebDelayed()
                }
              } else {
                // associate keeps the last message when a fieldId repeats.
                response.fieldErrors?.takeIf { it.isNotEmpty() }?.let { fieldErrors ->
                  val errorMap = fieldErrors.associate { it.fieldId to it.message }.toMutableMap()
                  // Errors on the year, month or day are shown on the dob field
                  val dobErrors = errorMap.entries.find { it.key == "year" || it.key == "month" || it.key == "day" }
                  // Only the first of year, month or day is copied onto dob.
                  if (dobErrors != null) {
                    errorMap["dob"] = dobErrors.value
                  }
                  // Errors on the expiration year are shown on the expiration month field
                  val expirationErrors = errorMap.entries.find { it.key == "expiration_year" }
                  // Month and year are submitted from one expiration field, so a year error is
                  // shown on that field.
                  if (expirationErrors != null) {
                    errorMap["expiration_month"] = expirationErrors.value
                  }
                  // Finding any pages that have errors
                  val pagesWithErrors = pagesByType.values
                      .filter { it.fields.any { field -> errorMap.containsKey(field.id) } }
                  // Fields without a title still get their error message but are left out of the
                  // list shown.
                  pagesWithErrors.flatMap { it.fields }
                      .filter { errorMap.containsKey(it.id) }
                      .mapNotNull {
                        // Assign the error message
                        it.errorMessage = errorMap[it.id]
                        // Grab the title so we can show the error
                        it.title
                      }
                      .let { list: List<String> ->
                        view?.showSubmitFieldErrors(list, pagesWithErrors)
                        // Any non-empty fieldErrors returns here, even when no page matched and
                        // the list is empty, so showSubmitError is skipped.
                        return@subscribe
                      }
                }

                // Show generic error message
                view?.showSubmitError()
              }
            }) { throwable: Throwable ->
              Logger.error(throwable, "Error when submitting enrollment form.")
              // Show error here
              view?.showLoading()
              // Transport failures reach this callback. Unsuccessful responses don't, because the
              // mapper turns them into a response.
              view?.showSubmitError()
            })
  }

  /**
   * Only the two billing types open a grouped page. Other types are ignored.
   */
  override fun openGroupedPage(type: PageType) {
    when (type) {
      PageType.BILLING_ADDRESS, PageType.BILLING_NAME -> {
        view?.showGroupedInputs(type)
      }
      else -> // no op
        Unit
    }

  }

  /**
   * Unknown ids and field types other than the three below are ignored. data must be a String for
   * those three, or the cast throws ClassCastException.
   */
  override fun setDataFor(elementType: String, data: Any) {
    val formField = formFieldsById[elementType]
    if (formField != null) {
      when (formField) {
        is TextInputBrandedField -> {
          formField.value = data as String
        }
        is NumberInputBrandedField -> {
          formField.value = data as String
        }
        is StateListBrandedField -> {
          formField.value = data as String
        }
        else -> {
        }
      }
    }
  }

  /** Helper object to handle mapping an API response to a [FentaraEnrollmentData] object or error.  */
  private object EnrollmentDataMapper {
    @JvmStatic
    fun mapResponse(response: Response<*>)
        : Observable<FentaraEnrollmentData?> = when (response.code()) {
      // Only status 200 is accepted, so every other code fails the stream with RxFatalException.
      // Observable.just rejects null in RxJava 2, so missing data fails with NullPointerException
      // instead of emitting null.
      200 ->
        Observable.just((response.body() as ImcEnrollmentData?)?.convertToFentaraEnrollmentData())
      else ->
        Observable.error<FentaraEnrollmentData?>(
            RxFatalException("Unhandled response code [" + response.code() + "] when retrieving enrollment data"))
    }
  }

  /**
   * Utility object to hide the internal mapping of a submit response to a [EnrollmentSubmissionResponse].
   * Unsuccessful responses are parsed into an [EnrollmentSubmissionResponse] as well.
   */
  private object SubmitResponseMapper {
    @JvmStatic
    fun mapSubmitResponse(response: Response<*>)
        : SingleSource<EnrollmentSubmissionResponse?> = when (response.isSuccessful) {
      // Both branches emit a response, so a failed submission is handled in the subscriber's
      // success callback through fieldErrors or showSubmitError.
      true ->
        Single.just(response.body() as EnrollmentSubmissionResponse?)
      else ->
        // Parse the error response so we can translate into an EnrollmentSubmissionResponse object
        Single.just(EnrollmentSubmitErrorUtils.parseErrorResponse(response))
    }
  }
}
