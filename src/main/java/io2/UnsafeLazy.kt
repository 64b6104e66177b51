/*
 * Property delegate that runs its initializer on the first read and caches the result, with no
 * locking.
 */
package io2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class UnsafeLazy<T>(private val initializer: () -> T) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // null marks "not yet initialized", so an initializer that returns null fails with
        // IllegalStateException.
        if (value == null) {
            value = initializer() ?: error("Initializer block of property ${property.name} return null")
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
