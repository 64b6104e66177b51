package defaultreport

import com.google.gson.Gson
import event.batch.EventSerializer

/**
 * Writes the data kept for an NDK crash report as JSON.
 */
class ReportSerializer : EventSerializer {
    override fun serialize(model: Any): String? = Gson().toJson(model)
}
