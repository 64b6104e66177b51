/*
 * Builds the config screens' view models, giving each the same ConfigsRepository; the saved-state
 * base class supplies a key and handle, which the created models do not receive.
 */
package app.enrollment.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.vellania.imc.fragments.config.ConfigAddEditViewModel
import com.vellania.imc.fragments.config.detail.ConfigDetailViewModel
import com.vellania.imc.fragments.config.list.SavedConfigsViewModel
import com.vellania.imc.mvvm.AppetizeConfigViewModel
import app.config.repository.ConfigsRepository

class ConfigViewModelFactory(
    private val configsRepository: ConfigsRepository,
    owner: SavedStateRegistryOwner, savesStateArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, savesStateArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Checks run in order and the first candidate that modelClass is a supertype of wins, so
        // asking for ViewModel::class.java returns a SavedConfigsViewModel. The created object is
        // always a subtype of modelClass, which is why the unchecked cast to T holds; a class
        // matching none of the four throws IllegalArgumentException.
        return (if (modelClass.isAssignableFrom(SavedConfigsViewModel::class.java)) {
            SavedConfigsViewModel(configsRepository)
        } else if (modelClass.isAssignableFrom(AppetizeConfigViewModel::class.java)) {
            AppetizeConfigViewModel(configsRepository)
        } else if (modelClass.isAssignableFrom(ConfigAddEditViewModel::class.java)) {
            ConfigAddEditViewModel(configsRepository)
        } else if (modelClass.isAssignableFrom(ConfigDetailViewModel::class.java)) {
            ConfigDetailViewModel(configsRepository)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }) as T
    }
}
