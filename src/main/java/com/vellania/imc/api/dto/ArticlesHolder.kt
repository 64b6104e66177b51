/*
 * Pairs a list of articles with its ordering value, filled by Gson.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class ArticlesHolder(@SerializedName("order") val order: Int, @SerializedName("data") val data: ArrayList<Article>)
