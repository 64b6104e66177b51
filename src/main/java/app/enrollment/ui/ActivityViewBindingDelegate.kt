/*
 * Provides an activity's view binding as a read-only property and installs its root as the content
 * view. The binding lives in one field shared by two paths: first property access creates it, and
 * the ON_START observer creates it if still missing. Only the observer calls setContentView, so
 * reading the property earlier builds the binding without showing it.
 */
package app.enrollment.ui

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleObserver {

    init {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        if (binding == null) binding = initializer.invoke(activity.layoutInflater)
                        activity.setContentView(binding?.root!!)
                        // Removing itself means the content view is set only on the first start,
                        // not again after each stop and restart.
                        activity.lifecycle.removeObserver(this)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private var binding: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (binding == null) {
            // Lazy creation inflates views, so access off the main thread throws instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from " + "other threads. It should be on the main thread only.")
            }
            binding = initializer.invoke(thisRef.layoutInflater)
        }
        return binding!!
    }
}
