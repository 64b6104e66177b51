package app.viewmodel

/**
 * Implementation of [CreationExtras] that supports adding and replacing its elements.
 *
 * @constructor Creates a new instance of [MutableCreationExtras].
 *
 * @param initialExtras An instance of [CreationExtras] from which to copy all elements. Can be
 * empty if you don't want to pre-populate elements.
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyExtras) : CreationExtras() {
    init {
        // Copies the entries present at construction; later writes to initialExtras do not show up
        // here.
        entries.putAll(initialExtras.entries)
    }

    override operator fun get(key: Key2): Any? {
        return entries[key]
    }

    operator fun <T> set(key: Key2, t: T) {
        entries[key] = t
    }
}
