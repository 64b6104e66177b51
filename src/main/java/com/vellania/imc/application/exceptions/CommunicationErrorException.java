/*
 * Unchecked exception with no message or fields, so only its type signals anything.
 */
package com.vellania.imc.application.exceptions;

public final class CommunicationErrorException extends RuntimeException {
}
