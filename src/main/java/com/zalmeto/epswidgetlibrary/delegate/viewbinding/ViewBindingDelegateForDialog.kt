/*
 * Lazily inflates a binding for a Dialog through its static one-argument inflate method, then
 * makes the binding's root the dialog's content.
 */
package com.zalmeto.epswidgetlibrary.delegate.viewbinding

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ViewBindingDelegateForDialog<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val context: Context,
    private val dialog: Dialog
) : ViewBindingReadOnlyProperty<Dialog, T>() {
    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        return requireNotNull(binding)
    }

    override fun inflater(): T {
        val method: Method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        val binding = method.invoke(null, LayoutInflater.from(context)) as T
        // This runs only on the first read of the delegated property, not when the delegate is
        // built.
        dialog.setContentView(binding.root)
        return binding
    }

}
