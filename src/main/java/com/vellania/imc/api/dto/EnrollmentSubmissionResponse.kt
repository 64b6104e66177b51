/*
 * Models an enrollment submission result and supplies a Gson JsonDeserializer that builds it by
 * hand instead of by reflection. The Deserializer reads each scalar key as a nullable string or
 * boolean and wraps the token strings in EPSUserToken and EPSRefreshToken. It splits the `message`
 * key into either fieldErrors or errorMessage, and it collects roles into a list. FieldError
 * elements are parsed through the passed context using their @SerializedName keys.
 */
package com.vellania.imc.api.dto

import com.zalmeto.networking.models.EPSRefreshToken
import com.zalmeto.networking.models.EPSUserToken
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONException

data class EnrollmentSubmissionResponse (

    val sessionId: String?,
    val subscriberNumber: String?,
    val firstName: String?,
    val lastName: String? = null,
    val roles: ArrayList<String>?,
    val errorMessage: String?,
    val fieldErrors: List<FieldError>?,

    val refreshToken: EPSRefreshToken?,
    val userToken: EPSUserToken?,
    val passiveAuthEnabledForUserSubtype: Boolean?
) {

    /**
     * Built from each element of a `message` array, where the JSON keys field and message become
     * fieldId and message.
     */
    data class FieldError (
        @SerializedName("field") val fieldId: String,
        @SerializedName("message") val message: String
    )

    class Deserializer : JsonDeserializer<EnrollmentSubmissionResponse> {
        override fun deserialize(
            json: JsonElement,
            representedType: Type?,
            context: JsonDeserializationContext
        ): EnrollmentSubmissionResponse {
            // Input that is not an object, such as an array or a primitive, is rejected before any
            // key is read.
            if (!json.isJsonObject) {
                throw JSONException("In EnrollmentSubmissionResponse deserializer: Expected $json to be a JSONObject")
            }

            val jsonObject = json.asJsonObject
            // An absent key gives null through ?.; a present key must hold a primitive, since
            // asString on an object, an array or a JSON null throws.
            val sessionId = jsonObject["sessionId"]?.asString
            val subscriberNumber = jsonObject["subscriberNumber"]?.asString
            val firstName = jsonObject["firstName"]?.asString
            val lastName = jsonObject["lastName"]?.asString
            val userTokenValue = jsonObject["userToken"]?.asString
            // A token is wrapped only when its raw string is present, so an absent key leaves that
            // token null.
            val userToken = if (userTokenValue != null) {
                EPSUserToken(userTokenValue)
            } else {
                null
            }
            val refreshTokenValue = jsonObject["refreshToken"]?.asString
            val refreshToken = if (refreshTokenValue != null) {
                EPSRefreshToken(refreshTokenValue)
            } else {
                null
            }
            // An absent key gives null, leaving the flag unset rather than false.
            val passiveAuthEnabledForUserSubtype = jsonObject["passiveAuthEnabledForUserSubtype"]?.asBoolean

            // `message` holds either a list of field errors or a single error string
            var errorMessage: String? = null
            // An array fills fieldErrors and leaves errorMessage null. A primitive value
            // becomes errorMessage, and fieldErrors is null.
            val fieldErrors: List<FieldError>? = if (jsonObject["message"]?.isJsonArray == true) {
                // The anonymous TypeToken subclass keeps the List<FieldError> element type, which
                // erasure would otherwise drop.
                val type = object : TypeToken<List<FieldError>>() {}.type
                // Each array element is mapped to a FieldError by the context through its
                // @SerializedName keys.
                val array: List<FieldError> = context.deserialize(jsonObject["message"], type)

                array
            } else {
                if (jsonObject["message"]?.isJsonPrimitive == true) {
                    errorMessage = jsonObject["message"].asString
                }
                null
            }

            // roles is never null. It stays empty when the key is missing or is not an array, so
            // "roles":"admin" yields an empty list.
            val roles = arrayListOf<String>()

            if (jsonObject.has("roles") && jsonObject["roles"].isJsonArray) {
                val rolesArray: JsonArray = jsonObject.getAsJsonArray("roles")
                // Each element must be a primitive, and roles are added in array order.
                rolesArray.forEach { element ->
                    roles.add(element.asString)
                }
            }
            // lastName has a null default in the constructor but is passed explicitly here, like
            // every other field.
            return EnrollmentSubmissionResponse(
                sessionId = sessionId,
                subscriberNumber = subscriberNumber,
                firstName = firstName,
                lastName = lastName,
                roles = roles,
                errorMessage = errorMessage,
                fieldErrors = fieldErrors,
                refreshToken = refreshToken,
                userToken = userToken,
                passiveAuthEnabledForUserSubtype = passiveAuthEnabledForUserSubtype
            )
        }
    }


}
