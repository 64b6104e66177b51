/*
 * Lets a Dialog declare `by viewBinding()`, passing the reified binding class, its context and
 * itself.
 */
@file:JvmName("ViewBindingDelegateForDialogKt")

package com.zalmeto.epswidgetlibrary.delegate.viewbinding

import android.app.Dialog
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Dialog.viewBinding(): ViewBindingDelegateForDialog<T> {
    return ViewBindingDelegateForDialog(T::class.java, context, this)
}
