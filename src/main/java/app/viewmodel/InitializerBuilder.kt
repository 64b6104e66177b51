package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Builder to support usage of [ViewModelInitializer]. Use the [addInitializer] method to define
 * the mapping of [ViewModel] classes to their [initializer].
 *
 * Then create a new instance of [ViewModelProvider.Factory] using [build]. Once you have it use
 * [ViewModelProvider] to get the vmodel you need:
 *
 * To apply changes done to [initializers] call the [build] method once done:
 * ```
 * val factory = InitializerBuilder().apply {
 *     addInitializer(MyExampleViewModel::class) {
 *         MyExampleViewModel(value = 5)
 *     }
 * }.build()
 * ```
 *
 * Finally use the resulting [factory] to make [ViewModelProvider] use this [factory] and use
 * defined [initializers] to create new [MyExampleViewModel] instances. This will give you a new
 * [MyExampleViewModel] instance with [MyExampleViewModel.value] set to `5`.
 * ```
 * val vmodel: MyExampleViewModel = ViewModelProvider(this, factory)[MyExampleViewModel::class]
 * ```
 *
 * @see ViewModelInitializer
 */
class InitializerBuilder {
    /**
     * Kept in insertion order with duplicates allowed; the factory then uses the last one added
     * for a class.
     */
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Add a [ViewModelInitializer] factory lambda for the given [T].
     *
     * For further information and examples see [ViewModelInitializer]'s and [InitializerBuilder]'s
     * documentation.
     *
     * @param [T] The vmodel class that is handled by the given [initializer].
     * @param [initializer] Lambda that provides a new [ViewModel] instance that is initialized with
     * by the [CreationExtras] passed into it. Provided [T] must equal the [ViewModel]'s class so
     * that the correct factory is chosen by the [InitializerViewModelFactory] later on.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Stored as a Java Class because the factory compares it with the Class passed to create.
        initializers += ViewModelInitializer(clazz.java, initializer)
    }

    /**
     * Creates a new [InitializerViewModelFactory] based upon all current [initializers] declared
     * via [addInitializer].
     *
     * Important to note here is that this factory will not be updated when the mapping gets changed
     * via [addInitializer]. Always apply all changes to your [initializers], before you request the
     * [ViewModelProvider.Factory] via this [build] method.
     */
    fun build(): ViewModelProvider.Factory {
        // Copies the current list into a new array, so initializers added after this call do not
        // reach the returned factory. Each call produces a separate factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
