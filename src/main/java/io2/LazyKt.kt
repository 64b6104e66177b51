/*
 * Exposes UnsafeLazy as a read-only property delegate built from an initializer.
 */
package io2

import kotlin.properties.ReadOnlyProperty

public fun <T> lazy(initializer: () -> T): ReadOnlyProperty<Any?, T> = UnsafeLazy(initializer)
