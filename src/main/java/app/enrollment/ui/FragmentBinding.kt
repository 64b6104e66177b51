package app.enrollment.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun Fragment.viewBinding(viewBindingFactory: (View) -> ViewBinding) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
