/*
 * Gives a fragment lazy access to a view binding tied to its view lifecycle. While the fragment
 * exists it watches viewLifecycleOwnerLiveData, and for each new view owner it adds an observer
 * that clears the cached binding when that view is destroyed. The next read then binds the new
 * view instead of reusing stale views. getValue returns the cache or binds requireView() and
 * caches the result.
 */
package app.enrollment.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val observer =
                Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner
                        ?: return@Observer

                    // Drop the binding once the fragment's view is destroyed.
                    viewLifecycleOwner.lifecycle
                        .addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                binding = null
                            }
                        })
                }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            // observeForever is not lifecycle-aware, so the observer must be removed here or it
            // stays registered after the fragment is destroyed.
            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData
                    .removeObserver(observer)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {

        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // INITIALIZED is the lowest state above DESTROYED, so only a destroyed view lifecycle is
        // rejected here.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings " +
                        "when Fragment views are destroyed."
            )
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
