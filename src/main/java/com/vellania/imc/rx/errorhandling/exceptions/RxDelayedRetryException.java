/*
 * Unchecked exception with an optional message, so callers can throw it without declaring it.
 */
package com.vellania.imc.rx.errorhandling.exceptions;

public class RxDelayedRetryException extends RuntimeException {
    public RxDelayedRetryException() {
        super();
    }

    public RxDelayedRetryException(String description) {
        super(description);
    }
}
