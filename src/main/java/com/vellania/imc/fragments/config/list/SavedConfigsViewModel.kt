/*
 * Turns the repository's stream of config results into a sorted list for the list screen. Each
 * distinct result is mapped by switchMap to a fresh LiveData from buildConfigsLiveData.
 * exposedConfigs is that same object, typed as read-only LiveData.
 */
package com.vellania.imc.fragments.config.list

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult
import com.vellania.imc.data.ConfigResult.ConfigSuccess
import app.config.repository.ConfigsRepository
import kotlinx.coroutines.launch

class SavedConfigsViewModel @ViewModelInject constructor(private val configsRepository: ConfigsRepository) : ViewModel() {

	/**
	 * distinctUntilChanged drops a result equal to the previous one, so no new inner LiveData is
	 * built for it. switchMap stops following the old inner LiveData each time a new result
	 * arrives.
	 */
	private val configs: LiveData<List<ApplicationConfig>> = configsRepository.observeConfigs().distinctUntilChanged().switchMap { configsResult ->
		buildConfigsLiveData(configsResult)
	}

	val exposedConfigs: LiveData<List<ApplicationConfig>> = configs

	// Successful results are published sorted by name, anything else as an empty list
	fun buildConfigsLiveData(configsResult: ConfigResult<List<ApplicationConfig>>): LiveData<List<ApplicationConfig>> {
		return MutableLiveData<List<ApplicationConfig>>().apply {
			if (configsResult is ConfigSuccess) {
				viewModelScope.launch {
					// sortedBy compares the names case-sensitively, so "Zeta" sorts before
					// "alpha". The value is set inside a viewModelScope coroutine, which is
					// cancelled along with the view model.
					value = configsResult.data.sortedBy { it.partnerName }
				}
			} else {
				// A non-success result replaces any earlier list with an empty one instead of
				// leaving stale entries on screen.
				value = emptyList()
			}
		}
	}
}
