/*
 * Makes the keyboard Done key on a password input submit the enrollment page through the
 * presenter, ignoring Done presses that come within 3000 ms of the last accepted one.
 */
package app.enrollment.ui

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.alerts.EnrollmentPagePresenter
import enrollment.view.EnrollmentPageView
import kotlin.jvm.internal.Ref

fun bindImeActionListener(
    view: View,
    presenter: EnrollmentPagePresenter,
    enrollmentPageView: EnrollmentPageView) {
    // Requires view to be a LinearLayout whose second child is an EditText, or a cast throws.
    val passwordTextView: TextView = (view as LinearLayout).getChildAt(1) as EditText
    passwordTextView.imeOptions = EditorInfo.IME_ACTION_DONE
    val lastTimeClicked = Ref.LongRef()
    val debounceMillis = 3000

    passwordTextView.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Ignore repeated Done presses within the debounce window
            if (SystemClock.elapsedRealtime() - lastTimeClicked.element < debounceMillis) {
                return@setOnEditorActionListener false
            } else {
                // Only accepted presses move the stamp: presses at 10000, 12000 and 13500 ms
                // submit, skip, submit.
                lastTimeClicked.element = SystemClock.elapsedRealtime()
                presenter.validateAndSubmitPage(enrollmentPageView)
                true
            }
        } else {
            false
        }
    }
}
