/*
 * Shorthand that creates a FragmentViewBindingDelegate for this fragment with the given bind
 * function.
 */
package app.enrollment.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
