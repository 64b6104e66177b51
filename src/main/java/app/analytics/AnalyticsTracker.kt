/*
 * Sends app usage events and visitor attributes to the Pendo analytics SDK from one object. Public
 * report methods build a map keyed by EventProperty and pass it to sendEvent, which turns keys
 * into their labels and values into strings before calling Pendo.track. Events without properties
 * go through sendSimpleEvent instead. Visitor attributes go out through sendVisitorData as a
 * one-entry map per call: language, accessibility, notification permission, authentication type,
 * unread alert count and whether other packages are present. The only mutable state is lastUrl,
 * the fallback URL for communication error reports; every enum label is the exact string sent, so
 * changing one changes what analytics receives.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.application.ImcApplication
import app.enrollment.ui.ScreenType as Screen
import java.util.Locale
import sdk.pendo.io.Pendo

/**
 * Methods that need a Context take it from ImcApplication.getInstance() instead of from callers,
 * so they rely on that application instance being available when they run.
 */
object AnalyticsTracker {

    /**
     * Read by reportCommunicationErrorDetails as the failing URL when no url argument is given;
     * the empty default means no URL is recorded and triggers that method's placeholder text.
     */
    internal var lastUrl: String = ""

    //PROFILER NUMBERS --- DATA ANALYTICS FOR MOBILE APP ------------------------
    enum class VisitorDataKey(val label: String){
        /**
         * Each label is the visitor field name given to Pendo; the *_INSTALLED keys are filled
         * through MonitoredApp.visitorKey, and the others by their own report methods.
         */
        PENDING_ALERTS("m_Pending_Alerts"),
        ACCESSIBILITY("m_Accessability"),
        AUTHENTICATION_TYPE("m_Authentication_Type"),
        LANGUAGE("Language"),
        PUSH_NOTIFICATION("m_Push_Notification"),
        LIFELOCK_INSTALLED("Lifelock_Installed"),
        LOOKOUT_INSTALLED("Lookout_Installed"),
        CREDIT_KARMA_INSTALLED("CreditKarma_Installed"),
        EQUIFAX_INSTALLED("Equifax_Installed"),
        TRANSUNION_INSTALLED("TransUnion_Installed"),
        TRANSUNION_TRUE_ID_INSTALLED("TransUnion_True_Identity_Installed"),
        LASTPASS_INSTALLED("LastPass_Installed"),
        ONEPASSWORD_INSTALLED("1Password_Installed"),
        FACEBOOK_INSTALLED("Facebook_Installed"),
        TWITTER_INSTALLED("Twitter_Installed"),
        LINKEDIN_INSTALLED("LinkedIn_Installed"),
        INSTAGRAM_INSTALLED("Instagram_Installed"),
        SNAPCHAT_INSTALLED("Snapchat_Installed")
    }

    private fun reportPushNotificationStatus(){
        // Sends a Boolean, not a label, so the visitor field holds true or false.
        sendVisitorData(VisitorDataKey.PUSH_NOTIFICATION, isNotificationsEnabled())
    }

    /**
     * Display name of the default locale's language
     */
    private fun reportLanguage() {
        // displayLanguage is localized in the default locale itself, e.g. a French default locale
        // yields "français" rather than "French".
        val language = Locale.getDefault().displayLanguage
        sendVisitorData(VisitorDataKey.LANGUAGE, language)
    }

    /**
     * Put a visitor data entry into Pendo init params
     * @param key The visitor data key to associate with this data.
     * @param value The information to record.
     */
    private fun sendVisitorData(key: VisitorDataKey, value: Any) {
        val initParams = Pendo.PendoInitParams()
        val visitorData = HashMap<String, Any>()
        // The map holds exactly one entry per call; combined reports such as reportAppStatus reach
        // Pendo as separate calls.
        visitorData[key.label] = value
        initParams.setVisitorData(visitorData)
        // Attributes are pushed to the running SDK on each call.
        Pendo.setVisitorData(visitorData)
    }

    private fun isAccessibilityEnabled() : Boolean {
        // AccessibilityManager.isEnabled is true when any accessibility service is turned on, not
        // a particular one.
        val mgr = ImcApplication.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return mgr.isEnabled
    }

    /**
     * Pairs each visitor key with the package name that is probed. reportInstalledApps walks the
     * entries in declaration order, so reporting another package needs a new entry here plus its
     * VisitorDataKey.
     */
    enum class MonitoredApp(val visitorKey: VisitorDataKey, val packageName: String) {
        LIFELOCK_PACKAGE_ID(VisitorDataKey.LIFELOCK_INSTALLED, "com.lifelock.memberapp"),
        LOOKOUT_PACKAGE_ID(VisitorDataKey.LOOKOUT_INSTALLED, "com.lookout"),
        CREDIT_KARMA_PACKAGE_ID(VisitorDataKey.CREDIT_KARMA_INSTALLED, "com.creditkarma.mobile"),
        EQUIFAX_PACKAGE_ID(VisitorDataKey.EQUIFAX_INSTALLED, "com.equifax.lockandalert"),
        TRANS_UNION_PACKAGE_ID(VisitorDataKey.TRANSUNION_INSTALLED, "com.transunion.TransUnion"),
        TRANS_UNION_TRU_IDENTITY_PACKAGE_ID(VisitorDataKey.TRANSUNION_TRUE_ID_INSTALLED, "com.transunion.trueid"),
        LAST_PASS_PACKAGE_ID(VisitorDataKey.LASTPASS_INSTALLED, "com.lastpass.lpandroid"),
        ONE_PASSWORD_PACKAGE_ID(VisitorDataKey.ONEPASSWORD_INSTALLED, "com.agilebits.onepassword"),
        FACEBOOK_PACKAGE_ID(VisitorDataKey.FACEBOOK_INSTALLED, "com.facebook.katana"),
        TWITTER_PACKAGE_ID(VisitorDataKey.TWITTER_INSTALLED, "com.twitter.android"),
        LINKED_IN_PACKAGE_ID(VisitorDataKey.LINKEDIN_INSTALLED, "com.linkedin.android"),
        INSTAGRAM_PACKAGE_ID(VisitorDataKey.INSTAGRAM_INSTALLED, "com.instagram.android"),
        SNAPCHAT_PACKAGE_ID(VisitorDataKey.SNAPCHAT_INSTALLED, "com.snapchat.android")
    }

    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // Flags 0 requests no extra detail; only whether the call throws matters, and the
            // returned info is discarded.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package, or one hidden by the platform's package-visibility rules, ends up
            // here, so false means "not visible to this app".
            false
        }
    }

    private fun isNotificationsEnabled(): Boolean {
        // Reflects the app-wide notification switch from the system settings, not any single
        // channel.
        return NotificationManagerCompat.from(ImcApplication.getInstance()).areNotificationsEnabled()
    }

    private fun reportAccessibility(){
        sendVisitorData(VisitorDataKey.ACCESSIBILITY, isAccessibilityEnabled())
    }

    private fun reportInstalledApp(app: MonitoredApp, isInstalled: Boolean){
        sendVisitorData(app.visitorKey, isInstalled)
    }

    private fun reportInstalledApps() {
        val context = ImcApplication.getInstance()
        val packageManager: PackageManager = context.packageManager

        // One isPackageInstalled check and one sendVisitorData call per entry, so the 13 entries
        // produce 13 separate visitor updates.
        MonitoredApp.entries.forEach { app ->
            val packageName = app.packageName
            val isInstalled = isPackageInstalled(packageName, packageManager)
            reportInstalledApp(app, isInstalled)
        }
    }

    /**
     * For sending an analytics event with no properties.
     * @param event The analytics event for the item being tracked.
     */
    private fun sendSimpleEvent(event: AnalyticsEvent){
        // Passing null sends the event with no property map at all, rather than with an empty one.
        Pendo.track(event.label, null)
    }

    /**
     * For sending information about an analytics event.
     * @param event The analytics event to send
     * @param eventPropertyMap A map organizing additional data.
     *              Keys of the map should be event properties.
     *              Values should be information about the event.
     *              Values will be converted to string values using toString
     */
    private fun sendEvent(event: AnalyticsEvent, eventPropertyMap: Map<EventProperty, Any?>){
        val propMap: Map<String, String?> = eventPropertyMap
            .mapKeys {
                it.key.label
            }.mapValues {
                // Kotlin's Any?.toString() turns a null value into the text "null", so the values
                // sent are never null even though the map type allows it.
                it.value.toString()
            }
        Pendo.track(event.label, propMap)
    }

    fun reportForcedUpgrade() {
        sendSimpleEvent(AnalyticsEvent.FORCED_UPGRADE)
    }

    fun reportForgotPassword(){
        sendSimpleEvent(AnalyticsEvent.FORGOT_PASSWORD)
    }

    enum class AuthResult(val label: String){
        SUCCESS("Success"),
        FAILURE("Failure")
    }

    fun reportMobilePinVerification(result: AuthResult){
        // Sends "Success" or "Failure" under the "Result" property.
        val propMap = hashMapOf<EventProperty, Any?>(EventProperty.RESULT to result.label)
        sendEvent(AnalyticsEvent.MOBILE_PIN_VERIFICATION, propMap)
    }

    fun reportMore(type: String?, label :String?) {
        // Null and empty are treated alike. For example, type = "" and label = "Help" send Type =
        // "No Type" and Label = "Help".
        val lv = if (type.isNullOrEmpty()) "No Type" else type
        val sv = if (label.isNullOrEmpty()) "No Label" else label
        val propMap = hashMapOf<EventProperty, Any?>(
            Pair(EventProperty.TYPE, lv),
            Pair(EventProperty.LABEL, sv)
        )
        sendEvent(AnalyticsEvent.MORE, propMap)
    }

    fun reportPasswordDialog(property: IntentLauncher){
        // The value sent is whatever IntentLauncher's toString returns, because sendEvent
        // stringifies every value.
        val propMap = hashMapOf<EventProperty, Any?>(EventProperty.INTERACTION to property)
        sendEvent(AnalyticsEvent.PASSWORD_DIALOG, propMap)
    }

    fun reportPendingAlerts(alerts: List<Alert>){
        // Counts only unread alerts; an empty list reports 0.
        val pendingAlerts = alerts.count {
            it.isUnread()
        }
        sendVisitorData(VisitorDataKey.PENDING_ALERTS, pendingAlerts)
    }

    fun reportPrivacyPolicy(){
        sendSimpleEvent(AnalyticsEvent.PRIVACY_POLICY)
    }

    /**
     * Report when the user navigates from one screen to another
     * @param previous The previous screen the user was viewing.
     * @param current The new screen the user will be viewing
     */
    fun reportScreenChange(previous: Screen, current: Screen){
        // SCREEN_CURRENT's label is "Name", so the new screen arrives under that property and the
        // old one under "Previous_Screen".
        val propMap = hashMapOf<EventProperty, Any?>(
            EventProperty.SCREEN_PREVIOUS to previous.screenName,
            EventProperty.SCREEN_CURRENT to current.screenName
        )
        sendEvent(AnalyticsEvent.SCREEN_CHANGE, propMap)
    }

    enum class AuthenticationType(val label: String){
        FACE_ID("Face ID"),
        PASSCODE("Passcode"),
        FINGERPRINT("Fingerprint"),
        PASSWORD("Password"),
        PIN("Pin")
    }

    /**
     * Report that the user attempted to sign-in
     * @param authenticationType The type of authentication the user tried.
     * @param authenticationResult The result of the authentication attempt.
     * @param authenticationResultDetails The reason the authentication failed.
     * @param customFailureText Send an alternate value if authenticationResultDetails is not given
     */
    fun reportSignIn(authenticationType: AuthenticationType?, authenticationResult: Outcome?, authenticationResultDetails: ResultCode?, customFailureText: String = ""){
        // Every key is optional here, and the event is sent even when the map stays empty.
        val propMap = HashMap<EventProperty, Any?>()
        authenticationResult?.let {
            propMap[EventProperty.AUTHENTICATION_RESULT] = authenticationResult.label
        }
        authenticationType?.let {
            // The authentication type is stored as a visitor attribute before the event is sent,
            // and is not added to the event's own properties.
            reportAuthenticationType(it)
        }
        // authenticationResultDetails wins over customFailureText. For example, null details with
        // "Timeout" sends Failure_Reason = "Timeout", while null details with "" sends no
        // Failure_Reason.
        if (authenticationResultDetails != null){
            propMap[EventProperty.FAILURE_REASON] = authenticationResultDetails.label
        } else if(customFailureText.isNotEmpty()){
            propMap[EventProperty.FAILURE_REASON] = customFailureText
        }
        sendEvent(AnalyticsEvent.SIGN_IN, propMap)
    }


    fun reportSignOut(){
        sendSimpleEvent(AnalyticsEvent.SIGN_OUT)
    }

    enum class SessionAction(val label: String) {
        CLOSE("Close"),
        VIEW("View")
    }

    fun reportStatusMessage(concurrentSession: SessionAction){
        val propMap = HashMap<EventProperty, Any?>()
        // Sends "Close" or "View" under "Concurrent_Session".
        propMap[EventProperty.CONCURRENT_SESSION] = concurrentSession.label

        sendEvent(AnalyticsEvent.STATUS_MESSAGE, propMap)
    }


    /**
     * Each step below sends its own visitor updates: three single attributes, then one per
     * MonitoredApp entry, 16 calls in total.
     */
    fun reportAppStatus(){
        reportAccessibility()
        reportLanguage()
        reportPushNotificationStatus()
        reportInstalledApps()
    }


    fun reportTwofaEnded(){
        sendSimpleEvent(AnalyticsEvent.TWOFA_ENDED)
    }

    fun reportTwofaStarted(){
        sendSimpleEvent(AnalyticsEvent.TWOFA_STARTED)
    }

    /**
     * @param propMap: A map that has at least Service, Type, Title, Unread, and Notification_ID elements.
     *    The values will be converted to string
     */
    fun reportMessageViewed(propMap: Map<String, Any?>){
        // Picks exactly five entries by their labels, so any other keys in propMap are dropped. A
        // missing key reads as null and is sent as the text "null".
        val pendoProp = mapOf<EventProperty, Any?>(
            EventProperty.SERVICE to propMap[EventProperty.SERVICE.label],
            EventProperty.TYPE to propMap[EventProperty.TYPE.label],
            EventProperty.TITLE to propMap[EventProperty.TITLE.label],
            EventProperty.UNREAD to propMap[EventProperty.UNREAD.label],
            EventProperty.NOTIFICATION_ID to propMap[EventProperty.NOTIFICATION_ID.label]
        )

        sendEvent(AnalyticsEvent.MESSAGE_VIEWED, pendoProp)
    }

    fun reportMessageSwipe(){
        sendSimpleEvent(AnalyticsEvent.MESSAGE_SWIPE)
    }

    fun reportAppOpen(isReturningUser: Boolean, method: LaunchSource){
        val propMap = HashMap<EventProperty, Any?>()
        // Maps false to UserType.NEW and true to UserType.RETURNING; only the label is sent.
        val userType = when(isReturningUser) {
            false -> UserType.NEW
            true -> UserType.RETURNING
        }
        propMap[EventProperty.USER_TYPE] = userType.label
        propMap[EventProperty.METHOD] = method.label
        sendEvent(AnalyticsEvent.APP_OPEN, propMap)
    }

    /**
     * The type of authentication used for login
     * @param authenticationType The type of authentication used for login
     */
    fun reportAuthenticationType(authenticationType: AuthenticationType){
        // Stored as a visitor attribute, so it describes the visitor rather than a single event;
        // reportSignIn also calls this.
        sendVisitorData(VisitorDataKey.AUTHENTICATION_TYPE, authenticationType.label)
    }

    fun reportBiometricPermissionsActivate(){
        sendSimpleEvent(AnalyticsEvent.BIOMETRIC_PERMISSIONS_ACTIVATE)
    }

    fun reportBiometricPermissionsLater(){
        sendSimpleEvent(AnalyticsEvent.BIOMETRIC_PERMISSIONS_LATER)
    }

    fun reportBiometricFailure(message: String){
        // Sends the message text as given, including an empty string, under "Failure_Reason".
        val propMap = hashMapOf<EventProperty, Any?>(EventProperty.FAILURE_REASON to message)
        sendEvent(AnalyticsEvent.BIOMETRIC_FAILURE, propMap)
    }

    fun reportCreditScanStarted(){
        sendSimpleEvent(AnalyticsEvent.CREDIT_SCAN_STARTED)
    }

    /**
     * Report a communication error via analytics.
     * @param exception The error that triggered this report
     */
    fun reportCommunicationError(exception: Throwable?) {
        // Passes no url, so the failing URL comes from lastUrl or the placeholder text.
        reportCommunicationErrorDetails(exception)
    }

    fun reportCommunicationErrorDetails(exception: Throwable?, url: String = ""){
        // A null exception, a null message and an empty message all give null here, and then no
        // Field property is sent.
        val field = if(exception?.message.isNullOrEmpty())null else exception?.message
        // Precedence is the url argument, then lastUrl, then a fixed text. For example, url = ""
        // and lastUrl = "" sends "Unable to add failed URL".
        val failedUrl = when {
            url.isEmpty() -> {
                when (lastUrl.isEmpty()) {
                    true -> "Unable to add failed URL"
                    false -> lastUrl
                }
            }
            else -> url
        }

        val propMap = HashMap<EventProperty, Any?>()
        propMap[EventProperty.FAILING_URL] = failedUrl
        field?.let {
            propMap[EventProperty.FIELD] = field
        }
        sendEvent(AnalyticsEvent.COMMUNICATION_ERROR, propMap)
    }

    fun reportMembershipValidation(result: AuthResult){
        val propMap = HashMap<EventProperty, Any?>()
        propMap[EventProperty.RESULT] = result.label
        // Uses the same "Result" property and AuthResult labels as reportMobilePinVerification,
        // but under a different event name.
        sendEvent(AnalyticsEvent.COSTCO_MEMBERSHIP_VALIDATION, propMap)
    }

    fun reportMessageEdit(){
        sendSimpleEvent(AnalyticsEvent.MESSAGE_EDIT)
    }

    fun trackEventWithProperties(event: AnalyticsEvent, eventPropertyMap: Map<EventProperty, Any?>) {
        // Public way for callers to send any AnalyticsEvent with custom properties. Entries with
        // no dedicated reporter here, such as DASHBOARD_LOAD_TIME, can be sent this way.
        sendEvent(event, eventPropertyMap)
    }

    /**
     * Labels are the event names passed to Pendo.track. Their styles differ: some use spaces and
     * capitals, others snake_case, and each is sent exactly as written.
     */
    enum class AnalyticsEvent(val label: String){
        APP_OPEN("App Open"),
        SIGN_IN("Sign In"),
        ERROR_OCCURRED("Error Occurred"),
        COMMUNICATION_ERROR("Communication Error"),
        FORCED_UPGRADE("Forced Upgrade CTA"),
        FORGOT_PASSWORD("Forgot Password"),
        SCREEN_CHANGE("Screen Change"),
        MESSAGE_REFRESH("Message Refresh"),
        MESSAGE_VIEWED("Message Viewed"),
        MESSAGE_SWIPE("Message Swipe"),
        MESSAGE_EDIT("Message Edit"),
        MORE("More"),
        SIGN_OUT("Sign Out"),
        PRIVACY_POLICY("Privacy Policy"),
        BIOMETRIC_FAILURE("Biometric Failure"),
        BIOMETRIC_PERMISSIONS_ACTIVATE("Biometric Permissions - Activate"),
        BIOMETRIC_PERMISSIONS_LATER("Biometric Permissions - Later"),
        PASSWORD_DIALOG("Password Dialog"),
        TWOFA_STARTED("2FA Started"),
        TWOFA_ENDED("2FA Ended"),
        CREDIT_SCAN_STARTED("Card Scan Started"),
        CREDIT_SCAN_ENDED("Card Scan Ended"),
        MOBILE_PIN_VERIFICATION("Mobile PIN Verification"),
        COSTCO_MEMBERSHIP_VALIDATION("Costco Membership Validation"),
        STATUS_MESSAGE("Status Message"),
        HEADER_MESSAGE_SHOWN("header_message_shown"),
        HEADER_GREETING_SHOWN("header_greeting_shown"),
        DASHBOARD_LOAD_TIME("dashboard_load_time")
    }

    /**
     * Labels are the property names sent with events. AUTHENTICATION_RESULT and RESULT share
     * "Result" and collapse to a single key in sendEvent if both are present.
     */
    enum class EventProperty(val label: String) {
        USER_TYPE("User_Type"),
        METHOD("Method"),
        AUTHENTICATION_RESULT("Result"),
        FAILURE_REASON("Failure_Reason"),
        ERROR_TYPE("Error Type"),
        LOCATION("Location"),
        FIELD("Field"),
        FAILING_URL("Failing_URL"),
        SCREEN_PREVIOUS("Previous_Screen"),
        SCREEN_CURRENT("Name"),
        SERVICE("Service"),
        TYPE("Type"),
        TITLE("Title"),
        UNREAD("Unread"),
        NOTIFICATION_ID("Notification_ID"),
        INTERACTION("Interaction"),
        LABEL("Label"),
        RESULT("Result"),
        CONCURRENT_SESSION("Concurrent_Session"),
        HEADER_MESSAGE("header_message"),
        HEADER_MESSAGE_ID("header_message_id"),
        HEADER_GREETING("header_greeting"),
        LOAD_TIME("load_time")
    }
}
