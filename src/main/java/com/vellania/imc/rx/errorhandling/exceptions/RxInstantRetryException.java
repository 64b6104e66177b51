package com.vellania.imc.rx.errorhandling.exceptions;

/**
 * Unchecked, like RxDelayedRetryException; signals a retry without delay.
 */
public class RxInstantRetryException extends RuntimeException {
    public RxInstantRetryException() {
        super();
    }

    public RxInstantRetryException(String description) {
        super(description);
    }
}
