/*
 * Gson-mapped navigation: a menu of items plus nullable account and notification entries, passable
 * as a Parcelable.
 */
package com.vellania.imc.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Navigation(
    val menu: List<NavigationItem>,
    @SerializedName("my_account") val myAccount: NavigationItem?,
    val notifications: NavigationItem?,
) : Parcelable
