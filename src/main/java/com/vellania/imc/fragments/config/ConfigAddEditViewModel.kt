/*
 * Holds add/edit state for one application config. A requested ID is pushed into configIdQuery,
 * switchMap swaps to the repository's LiveData for that ID, and non-success results map to null.
 * Create and delete post a one-shot Event on loadResult, while update posts on saveResult, each
 * only after the repository call returns inside viewModelScope.
 */
package com.vellania.imc.fragments.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult
import app.config.repository.ConfigsRepository
import app.enrollment.ui.Event

class ConfigAddEditViewModel constructor(
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    val loadResult: LiveData<Event<Unit>>
        get() = loadResultLive

    private val loadResultLive = MutableLiveData<Event<Unit>>()

    val saveResult: LiveData<Event<Unit>>
        get() = saveResultLive

    private val saveResultLive = MutableLiveData<Event<Unit>>()

    /**
     * ### Config selection.
     *
     * Getting configuration by ID and transforming result to the [LiveData]
     */
    private val configIdQuery = MutableLiveData<String>()

    /**
     * switchMap drops the previous source when a new ID arrives, so configById reflects only the
     * latest requested ID, and it emits nothing until requestConfigId sets a value.
     */
    private val configByIdSource = configIdQuery.switchMap { configId ->
        configsRepository.fetchConfig(configId)
            .map { extractConfig(it) }
    }

    val configById = configByIdSource

    /**
     * Any result that is not ConfigSuccess yields null instead of throwing.
     */
    private fun extractConfig(config: ConfigResult<ApplicationConfig>): ApplicationConfig? =
        (config as? ConfigResult.ConfigSuccess)?.data

    /* === ADD, REMOVE, EDIT === */

    fun createConfig(newBrandingConfig: ApplicationConfig) = viewModelScope.launch {
        configsRepository.saveNewConfig(newBrandingConfig)
        loadResultLive.value = Event(Unit)
    }

    fun removeConfig(configId: String) = viewModelScope.launch {
        configsRepository.deleteConfig(configId)
        loadResultLive.value = Event(Unit)
    }

    fun updateConfig(editedBrandingConfig: ApplicationConfig) = viewModelScope.launch {
        configsRepository.updateExistingConfig(editedBrandingConfig)
        saveResultLive.value = Event(Unit)
    }

    /* === Requests === */

    fun requestConfigId(configId: String?) {
        // A null ID leaves the current query unchanged, so observers keep the previously loaded
        // config.
        if (configId == null)
            return

        configIdQuery.value = configId
    }

}
