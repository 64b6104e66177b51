/*
 * Holds the selected config id and exposes the matching config as LiveData loaded from
 * ConfigsRepository; saveConfig writes a config back through the same repository.
 */
package com.vellania.imc.fragments.config.detail

import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult
import app.config.repository.ConfigsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ConfigDetailViewModel @Inject constructor(
    private val configsRepository: ConfigsRepository,
) : ViewModel() {

    private val configIdFlow = MutableLiveData<String?>()

    /**
     * switchMap moves to a new repository source each time the id changes; a null id gives a
     * LiveData that already holds null.
     */
    val config: LiveData<ApplicationConfig?> = configIdFlow.switchMap { configId ->
        if (configId == null) {
            MutableLiveData<ApplicationConfig?>(null)
        } else {
            configsRepository.getConfig(configId).map { result -> result.toConfig() }
        }
    }

    /**
     * Every non-success result becomes null, which the fragment's observer skips.
     */
    private fun ConfigResult<ApplicationConfig>.toConfig(): ApplicationConfig? = when (this) {
        is ConfigResult.ConfigSuccess -> data
        else -> null
    }

    fun setConfigId(configId: String?) {
        // Returning early on an equal id stops switchMap from building a new repository source,
        // for example when a recreated fragment sets the same id again.
        if (configId == configIdFlow.value) {
            return
        }
        configIdFlow.value = configId
    }

    fun saveConfig(config: ApplicationConfig) {
        viewModelScope.launch { configsRepository.saveConfig(config) }
    }
}
