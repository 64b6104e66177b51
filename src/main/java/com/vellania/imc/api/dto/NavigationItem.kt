/*
 * A navigation entry whose children nest further entries, forming a Parcelable tree.
 */
package com.vellania.imc.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigationItem(
    val label: String?,
    val uri: String?,
    val type: String?,
    @SerializedName("type_id") val typeId: String?,
    val children: List<NavigationItem>?,
) : Parcelable {
    /**
     * False for both a null and an empty children list.
     */
    fun hasChildren() = !children.isNullOrEmpty()
}
