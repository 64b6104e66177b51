/*
 * Supplies country choices for a list popup by reading the Countries.json asset and turning each
 * object into a pair of country name and iso2code. choices reads and parses the asset again on
 * every access instead of caching it. A read failure is printed and gives null text, while a parse
 * error is printed and keeps the pairs built before it.
 */
package com.fentara.enrollment.fields

import com.fentara.dto.EnrollmentElement

import java.io.IOException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class CountryListPopupFormField(element: EnrollmentElement) : ListPopupFormField(element) {

    /**
     * populateMap always returns a list, never null, so the !! here cannot throw.
     */
    override val choices: ArrayList<Pair<String, String>> get() {
        return populateMap()!!
    }

    fun loadJSONFromAsset(): String? {
        return try {
            val `is` = mContext.assets.open("Countries.json")
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }

    fun populateMap(): ArrayList<Pair<String, String>>? {
        val data = ArrayList<Pair<String, String>>()
        try {
            // Each entry needs string fields country and iso2code. A missing field throws
            // JSONException, which ends the loop and keeps earlier pairs, so a bad third entry
            // leaves two pairs.
            val jsonArray = JSONArray(loadJSONFromAsset())
            for (i in 0 until jsonArray.length()) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                val key: String = jsonObject.getString("country")
                val value: String = jsonObject.getString("iso2code")
                data.add(key to value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return data
    }
}
