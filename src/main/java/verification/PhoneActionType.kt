package verification

/**
 * What the phone verification flow does with a number: add it or remove it.
 */
enum class PhoneActionType {
    ADD,
    REMOVE
}
