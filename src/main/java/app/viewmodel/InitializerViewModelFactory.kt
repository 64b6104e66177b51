package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] implementation that uses initializers (mapping of classes to
 * lambdas) to create [ViewModel] instances for appropriate classes.
 *
 * Use this, when you need a [ViewModelProvider.Factory] implementation with multiple [ViewModel]
 * classes to automatically make sure that the correct [ViewModel] type is created.
 *
 * @param [initializers] Vararg mapping of classes to lambdas that are invoked to provide a new
 * instance of [ViewModel] for the given class.
 *
 * @see ViewModelInitializer for creating individual mapping elements.
 */
class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    /**
     * Returns a [ViewModel] for given [modelClass] based on [extras] or throws
     * [IllegalArgumentException].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // Every initializer is checked without stopping, so when several share a class, the last
        // one registered wins.
        for (initializer in initializers) {
            // Class equality is exact: an initializer for a subclass or superclass of modelClass
            // does not match.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Also reached when the factory was built with no initializers.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
