package app.response

import com.skydoves.sandwich.StatusCode
import model.lookup.fromValue
import retrofit2.Response

/**
 * The status of [response], as ModeResolver resolves it.
 */
fun getValue(response: Response<*>): StatusCode = response.fromValue()
