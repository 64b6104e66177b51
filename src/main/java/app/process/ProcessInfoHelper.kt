/*
 * Builds process records for this app from the system's list of running processes.
 * runningProcesses keeps entries with the app's uid and marks the one named like the application's
 * process as default. currentProcessInfo picks the entry matching this pid. Otherwise it builds
 * one from the current process name, with zero importance and a false default flag.
 * createProcessInfo is the shared builder, and buildProcessInfo forwards to it.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.process.ProcessDetails as AlertViewHolder

object ProcessInfoHelper {
    fun currentProcessInfo(context: Context): AlertViewHolder {
        val currentPid = Process.myPid()
        return runningProcesses(context)
            .firstOrNull { it.pid() == currentPid }
            ?: createProcessInfo(currentProcessName(), currentPid)
    }

    fun runningProcesses(context: Context): List<AlertViewHolder> {
        val targetUid = context.applicationInfo.uid
        val currentName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list yields an empty list rather than an
        // error.
        val processes = (context.getSystemService("activity") as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == targetUid }

        return processes
            .map { process ->
                createProcessInfo(
                    processName = process.processName,
                    pid = process.pid,
                    importance = process.importance,
                    isDefaultProcess = process.processName == currentName,
                )
            }
    }

    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): AlertViewHolder {
        return AlertViewHolder.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
    ): AlertViewHolder {
        return createProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
        )
    }

    private fun currentProcessName(): String {
        // Above TIRAMISU this uses Process.myProcessName. Otherwise it uses
        // Application.getProcessName, with null turned into an empty string.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName()
        else Application.getProcessName().orEmpty()
    }
}
