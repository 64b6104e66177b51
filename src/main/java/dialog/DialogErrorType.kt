package dialog

/**
 * What an info dialog reports back when its action is taken: nothing, or the outcome of a delete.
 */
enum class DialogErrorType {
    NONE,
    DELETE_WORK,
    DELETE_NOT_WORK
}
