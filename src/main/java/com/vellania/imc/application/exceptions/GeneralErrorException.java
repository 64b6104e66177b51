package com.vellania.imc.application.exceptions;

/**
 * Unchecked; a failure with no more specific type, described by its message.
 */
public final class GeneralErrorException extends RuntimeException {
    public GeneralErrorException(String message) {
        super(message);
    }
}
