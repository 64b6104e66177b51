/*
 * Gives any ViewGroup a `by viewBinding()` delegate that inflates into the group itself, using its
 * context.
 */
@file:JvmName("ViewBindingDelegateForCustomViewKt")

package com.zalmeto.epswidgetlibrary.delegate.viewbinding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> ViewGroup.viewBinding(): ViewBindingDelegateForCustomView<T> {
    return ViewBindingDelegateForCustomView(T::class.java, context, this)
}
