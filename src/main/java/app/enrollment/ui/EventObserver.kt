/*
 * Forwards an event's content to the callback only when getContentIfNotHandled yields a non-null
 * value.
 */
package app.enrollment.ui

import androidx.lifecycle.Observer

class EventObserver(private val onEventUnhandledContent: (Any) -> Unit) : Observer<Event<*>> {
    override fun onChanged(event: Event<*>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it!!)
        }
    }
}
