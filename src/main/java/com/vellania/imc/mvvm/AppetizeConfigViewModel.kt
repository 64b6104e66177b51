/*
 * Drives a configuration screen through two flows. The first is a one-shot branding fetch over the
 * Rx Api, which fills brandingLiveData or sets errorState. The second is a LiveData list of stored
 * application configs from ConfigsRepository, sorted by partner name. api must be assigned before
 * fetchBranding runs. Rx subscriptions collect in a CompositeDisposable that onCleared clears,
 * while repository saves and posting the sorted list run in viewModelScope.
 */
package com.vellania.imc.mvvm

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult
import app.telvavex.TelvaVex
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import app.config.repository.ConfigsRepository
import app.util.UrlHelper

class AppetizeConfigViewModel(
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    lateinit var configRepository: TelvaVex
    lateinit var api: Api
    lateinit var session: Session

    /**
     * Reassigned on each fetchBranding call. Earlier subscriptions stay in disposables, so all of
     * them are disposed together.
     */
    private lateinit var brandingSubscription: Disposable

    //If LiveData of branding is not null -> fetch is successful
    val brandingLiveData = MutableLiveData<Branding>()
    //T if error
    val errorState = MutableLiveData<Boolean>(false)
    private val disposables = CompositeDisposable()


    /**
     * Returns the Job, which is cancelled if the ViewModel is cleared before the save ends.
     */
    fun saveBrandingConfig(newBrandingConfig: ApplicationConfig) =
        viewModelScope.launch {
            configsRepository.saveConfig(newBrandingConfig)
        }


    fun fetchBranding() {


        // Only HTTP 200 passes. For example, a 404 reports a communication error for the
        // app/prelogin URL and then emits RxFatalException. An exception thrown by the body!!
        // assertion also ends up in the error callback.
        val brandingObservable: Observable<Branding> = api.getBranding(false)
            .flatMap { res ->
                if (res.code() == 200) {
                    val brandingObject: Branding = res.body()!!
                    Observable.just(brandingObject)
                } else {
                    AnalyticsTracker.reportCommunicationErrorDetails(
                        null,
                        UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin").toString()
                    )
                    Observable.error(RxFatalException("Unhandled response code [${res.code()}] when retrieving branding"))
                }
            }

        // Both callbacks set LiveData.value directly, which needs the main thread, so
        // api.getBranding must deliver its results there.
        brandingSubscription = brandingObservable.subscribe({
            brandingLiveData.value = it
        }, {
            // Any failure sets true, whether a non-200 code or a network error.
            errorState.value = true
        })

        disposables.add(brandingSubscription)

    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the container usable for later fetches.
        disposables.clear()
        super.onCleared()
    }


    /**
     * distinctUntilChanged skips a result equal to the previous one. switchMap then observes only
     * the LiveData built for the latest result.
     */
    val configs: LiveData<List<ApplicationConfig>> = configsRepository.getConfigs().distinctUntilChanged().switchMap {
        loadConfigsLiveData(it)
    }

    private fun loadConfigsLiveData(configResult: ConfigResult<List<ApplicationConfig>>): LiveData<List<ApplicationConfig>> {
        val configsLive = MutableLiveData<List<ApplicationConfig>>()

        // Success posts the sorted list from a viewModelScope coroutine. Any other result sets an
        // empty list at once.
        when (configResult) {
            is ConfigResult.ConfigSuccess -> {
                viewModelScope.launch {
                    configsLive.value = configResult.data.sortedWith(BrandingConfigComparator())
                }
            }

            else -> {
                configsLive.value = listOf()
            }
        }

        return configsLive
    }

    /**
     * Ascending by partner name. sortedWith is stable, so equal values keep the repository order.
     */
    private class BrandingConfigComparator : Comparator<ApplicationConfig> {
        override fun compare(o1: ApplicationConfig, o2: ApplicationConfig): Int {
            // compareValues orders null before any non-null name and compares strings
            // case-sensitively, so "Beta" sorts before "alpha".
            return compareValues(o1.partnerName, o2.partnerName)
        }
    }
}
