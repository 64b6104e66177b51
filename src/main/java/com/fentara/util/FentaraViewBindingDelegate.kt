/*
 * Inflates a ViewBinding of the given class from the context's LayoutInflater at construction and
 * holds it in bindingClass.
 */
package com.fentara.util

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class FentaraViewBindingDelegate<out V : ViewBinding>(
        bindingClass: Class<V>,
        context: Context
) {
    val bindingClass: V

    init {
        // Calls the binding's static inflate(LayoutInflater) reflectively
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        // A null receiver works because the binding's inflate method is static.
        @Suppress("UNCHECKED_CAST")
        this.bindingClass = inflate.invoke(null, LayoutInflater.from(context)) as V
    }
}
