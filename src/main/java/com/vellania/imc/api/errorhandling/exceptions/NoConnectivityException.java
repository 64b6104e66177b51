/*
 * Unchecked exception whose only state is the message handed to RuntimeException.
 */
package com.vellania.imc.api.errorhandling.exceptions;

public final class NoConnectivityException extends RuntimeException {
    public NoConnectivityException(String message){
        super(message);
    }
}
