package network.request

/**
 * Listeners that are each called, in the order added, with one value.
 */
class ListenerList<T> : ArrayList<(T) -> Unit>()
