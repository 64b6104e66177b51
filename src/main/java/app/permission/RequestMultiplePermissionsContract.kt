/*
 * Activity result contract that asks for several runtime permissions at once and maps each
 * permission name to whether it was granted. getSynchronousResult answers without launching
 * anything when the array is empty or every permission is already held. Otherwise the caller
 * launches the intent from createIntent, which ComponentActivity's result registry recognises by
 * its action and turns into a system permission request. parseResult then reads the permission
 * names and grant codes back from the extras of the returned intent.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return buildRequestIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map.
        if (input.isEmpty()) return SynchronousResult<Map<String, Boolean>>(emptyMap())
        // Any permission not yet granted returns null, which means the request has to be launched.
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return null
        }
        // Every permission is already granted, so each name maps to true; for example, [CAMERA,
        // RECORD_AUDIO] gives {CAMERA=true, RECORD_AUDIO=true}.
        val map: Map<String, Boolean> = input.associate { it to true }
        return SynchronousResult<Map<String, Boolean>>(map)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result or a missing intent gives an empty map rather than an error.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions: Array<String?>? =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults: IntArray? =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults != null && permissions != null) {
            val results = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            // zip pairs names and codes by position and stops at the shorter list; for example,
            // names [A, B] with codes [GRANTED, DENIED] give {A=true, B=false}.
            return permissions.filterNotNull().zip(results).toMap()
        }
        return emptyMap()
    }

    companion object {
        /**
         * Stores the requested names under the same extra key that parseResult reads back.
         */
        fun buildRequestIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }
}
