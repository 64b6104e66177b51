/*
 * Unchecked exception with an optional message that needs no throws declaration.
 */
package com.vellania.imc.rx.errorhandling.exceptions;

public class RxFatalException extends RuntimeException {
    public RxFatalException() {
        super();
    }

    public RxFatalException(String description) {
        super(description);
    }
}
