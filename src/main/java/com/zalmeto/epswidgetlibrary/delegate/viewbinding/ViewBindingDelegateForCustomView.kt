/*
 * Inflates a view binding by reflection for a custom ViewGroup and exposes it as a delegated
 * property. The base class calls inflater() once, on first read, and caches the result. inflater()
 * first tries the static inflate(LayoutInflater, ViewGroup, Boolean) with attachToParent set to
 * true. If the binding class lacks that method, it falls back to the two-argument form.
 */
package com.zalmeto.epswidgetlibrary.delegate.viewbinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ViewBindingDelegateForCustomView<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val context: Context,
    private val view: ViewGroup? = null
) : ViewBindingReadOnlyProperty<ViewGroup, T>() {
    /**
     * Each read returns the one cached binding. The first read runs inflater(), which inflates
     * into view.
     */
    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        return requireNotNull(binding)
    }

    override fun inflater(): T {
        return try {
            // Inflate With View
            val method: Method =
                bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
            // The static method is invoked with a null receiver. Passing true adds the inflated
            // root to view at once.
            @Suppress("UNCHECKED_CAST")
            method.invoke(null, LayoutInflater.from(context), view, true) as T
        } catch (e: NoSuchMethodException) {
            // Inflate with the parent only, without the attachToParent flag
            val method: Method =
                bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            @Suppress("UNCHECKED_CAST")
            method.invoke(null, LayoutInflater.from(context), view) as T
        }
    }

}
