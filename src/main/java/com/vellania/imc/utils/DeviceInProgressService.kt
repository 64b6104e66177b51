/*
 * Bound service that keeps asking for the device list of one product type and signals through
 * progressLiveData when no device of that type is still in progress. onBind reads the TelvaVex
 * object and display name from the intent, maps the name to a product code and starts pollRunnable
 * on a Handler. Each run launches a StatusPollTask and schedules the next run 10000 ms later. A
 * task posts 1 to the LiveData when its check finds no matching device with status "InProgress".
 * Clients get the instance through LocalBinder and observe the LiveData; onDestroy removes the
 * pending callback to stop polling.
 */
package com.vellania.imc.utils

import android.app.Service
import android.content.Intent
import android.os.AsyncTask
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.zalmeto.epsintegration.services.elreRa.deviceList
import app.telvavex.TelvaVex

class DeviceInProgressService : Service() {

    companion object

    private val binder: IBinder = LocalBinder()
    private var handler: Handler? = null

    private lateinit var mEps:TelvaVex
    private lateinit var mServiceName:String

    private val progressLiveData: MutableLiveData<Any> = MutableLiveData()

    fun getProgressLiveData(): MutableLiveData<Any> {
        return progressLiveData
    }

    override fun onBind(intent: Intent): IBinder? {
        mEps = intent.getSerializableExtra("EPS") as TelvaVex
        val serviceName = intent.getStringExtra("serviceName")
        // Only these three display names have product codes; the code is compared with productType
        // to choose which entries are checked.
        mServiceName = when(serviceName){
            "Password Manager" -> "PWDMGR"
            "Secure VPN" -> "SECVPN"
            "Safe Browser" -> "PVCYWEBBR"
            else -> ""
        }
        // Created in onBind, so pollRunnable runs on that thread's looper; the first poll is
        // posted at once.
        handler = Handler()
        handler!!.post(pollRunnable)
        return binder
    }

    override fun onDestroy() {
        if (handler != null) {
            handler!!.removeCallbacks(pollRunnable)
        }
        stopSelf()
        super.onDestroy()
    }

    inner class StatusPollTask(private val eps: TelvaVex, private val serviceName: String) : AsyncTask<Int, Void?, String?>() {

        protected fun checkProgress(vararg params: Int?): String? {
            // Poll the servers to see if there are still devices in progress.
            // Update the liveData to 'Updated' once all devices have finished being added/removed.
            var isUpdated = false
            // isUpdated becomes true when any device of a matching product has status
            // "InProgress", and it is read right after deviceList returns.
            eps.getElreRa().deviceList { data, error ->
                if (data != null) {
                    for (pd in data.filter{ it.productType == serviceName }) {
                        if (pd.devices != null) {
                            for (device in pd.devices!!) {
                                if (device.status != null && device.status == "InProgress") {
                                    isUpdated = true
                                }
                            }
                        }
                    }
                }
            }
            if (!isUpdated) {
                onUpdateResult("Updated")
            }
            // Returning null gives onPostExecute nothing to post, so the LiveData is updated only
            // through onUpdateResult.
            return null
        }

        override fun doInBackground(vararg params: Int?): String? {
            return checkProgress(*params)
        }

        override fun onPostExecute(status: String?) {
            super.onPostExecute(status)
            if (status != null && status == "Updated") {
                getProgressLiveData().postValue(1)
            }
        }

        fun onUpdateResult(status: String?) {
            super.onPostExecute(status)
            if (status == "Updated") {
                getProgressLiveData().postValue(1)
            }
        }
    }

     private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            var statusPollTask = StatusPollTask(mEps, mServiceName)
            statusPollTask.execute()
            // Reschedules whatever the task's outcome; only onDestroy's removeCallbacks ends the
            // loop.
            handler?.postDelayed(this, 10000)
        }
    }

    inner class LocalBinder : Binder() {
        val service: DeviceInProgressService
            get() = this@DeviceInProgressService

    }

}
