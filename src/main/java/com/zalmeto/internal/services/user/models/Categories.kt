package com.zalmeto.internal.services.user.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * This class represents the structure of the "categories" field of an user
 */
@Serializable
@Parcelize
data class Categories(val identity: Identity? = null, val financial: Financial? = null, val social: Social? = null) : Parcelable
