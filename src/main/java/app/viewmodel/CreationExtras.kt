package app.viewmodel

/**
 * Map-like container for information passed to [ViewModelProvider.Factory.create] method.
 *
 * Values are read from it with [get] using a [Key2].
 *
 * @see ViewModelProvider.Factory.create
 */
abstract class CreationExtras {

    /**
     * Key for the [CreationExtras] elements.
     */
    interface Key2

    /**
     * Returns an element associated with the given key or `null`
     */
    abstract operator fun get(key: Key2): Any?

    val entries = mutableMapOf<Key2, Any?>()

    /**
     * Empty [CreationExtras] without any element inside.
     */
    object EmptyExtras : CreationExtras() {
        // Returns null for every key, even if entries is written to, since get never reads the
        // map.
        override fun get(key: Key2): Any? = null
    }
}
