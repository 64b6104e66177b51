package app.enrollment.ui

/**
 * A LiveData value that is handled once: an observer that attaches again gets null instead of
 * acting on the same content twice.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
