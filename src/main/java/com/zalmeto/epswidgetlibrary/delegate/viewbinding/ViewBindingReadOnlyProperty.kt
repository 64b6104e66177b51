/*
 * Shared base for the binding delegates: a lazy caches inflater() so each delegate inflates at
 * most once, on first access.
 */
package com.zalmeto.epswidgetlibrary.delegate.viewbinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingReadOnlyProperty<O, T> : ReadOnlyProperty<O, T> {

    private val bindingDelegate = lazy { inflater() }
    open val binding: T get() = bindingDelegate.value

    abstract override fun getValue(thisRef: O, property: KProperty<*>): T
    abstract fun inflater(): T
}
