package verification

/**
 * How a one-time code reaches the phone; [value] is the type sent with the code request.
 */
enum class VerificationType(val value: String) {
    CALL("call"),
    SMS("sms")
}
