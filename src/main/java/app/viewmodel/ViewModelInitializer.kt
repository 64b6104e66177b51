package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [clazz] and [initializer] factory tied together using a specified [clazz] class type.
 * [initializer] is used by [InitializerViewModelFactory] together with [CreationExtras] to create
 * [ViewModel] instances.
 *
 * @param [clazz] Class for which the [initializer] is applicable.
 * @param [initializer] Lambda that creates and initializes a new instance of [ViewModel] based on
 * [CreationExtras] passed in.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
