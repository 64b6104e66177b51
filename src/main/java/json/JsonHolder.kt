package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import network.adapter.CoroutineCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app's one kotlinx-serialization [Json], and the Retrofit clients built from it.
 */
class JsonHolder {
    companion object DefaultJson {
        /**
         * Keys that a model does not declare are skipped, so the server may add fields.
         */
        val json: Json = Json { ignoreUnknownKeys = true }

        fun json(): Json = json
        val instance: Json get() = json
        val value: Json get() = json
        fun instance(): Json = json
        fun defaultJson(): Json = json
        fun get(): Json = json
        fun converter(): Json = json

        fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
            json.decodeFromString(deserializer, string)

        /**
         * A client for [baseUrl] whose bodies go through [json] and whose suspend calls return
         * app.result.Result.
         */
        fun createClient(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()
    }
}
