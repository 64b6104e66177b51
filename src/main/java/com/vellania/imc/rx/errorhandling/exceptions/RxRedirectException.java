/*
 * Checked exception whose only constructor reads its message from the label_call_got_redirected
 * string through the application context.
 */
package com.vellania.imc.rx.errorhandling.exceptions;

import com.vellania.imc.R;
import com.vellania.imc.application.ImcApplication;

public final class RxRedirectException extends Exception {
    public RxRedirectException() {
        super(ImcApplication.Companion.getContext().getString(R.string.label_call_got_redirected));
    }
}
