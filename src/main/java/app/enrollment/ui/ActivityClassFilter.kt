/*
 * Tells whether an activity, identified by its simple class name, is one of the nine screens of
 * the login and enrollment flow.
 */
package app.enrollment.ui

import com.vellania.imc.activities.BundleDetailsPopupActivity
import com.vellania.imc.activities.EnrollmentActivity
import com.vellania.imc.activities.EnrollmentLegalDocActivity
import com.vellania.imc.activities.EnrollmentQuestionsActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.LoginExtrasWebActivity
import com.vellania.imc.activities.MemberValidationActivity
import com.vellania.imc.activities.PrepayActivity
import com.vellania.imc.activities.ProductSelectionActivity

/**
 * Matching is by simple name only, without the package, so a class from another package that
 * shares one of these names also returns true; any other name returns false. Example: passing
 * PrepayActivity::class.java.simpleName yields true.
 */
fun isLoginFlowActivity(simpleActivityClassName: String): Boolean {
    return (simpleActivityClassName == LoginActivity::class.java.simpleName
            || simpleActivityClassName == EnrollmentActivity::class.java.simpleName
            || simpleActivityClassName == EnrollmentLegalDocActivity::class.java.simpleName
            || simpleActivityClassName == LoginExtrasWebActivity::class.java.simpleName
            || simpleActivityClassName == EnrollmentQuestionsActivity::class.java.simpleName
            || simpleActivityClassName == ProductSelectionActivity::class.java.simpleName
            || simpleActivityClassName == BundleDetailsPopupActivity::class.java.simpleName
            || simpleActivityClassName == PrepayActivity::class.java.simpleName
            || simpleActivityClassName == MemberValidationActivity::class.java.simpleName)
}
