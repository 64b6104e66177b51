/*
 * Builds a FentaraViewBindingDelegate for V from its reified class.
 */
package com.fentara.util

import android.content.Context
import androidx.viewbinding.ViewBinding

inline fun <reified V : ViewBinding> viewBinding(context: Context) =
        FentaraViewBindingDelegate(V::class.java, context)
