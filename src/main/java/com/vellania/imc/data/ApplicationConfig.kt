package com.vellania.imc.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A saved branding configuration: a row of the `configs` table. A new config gets a random id.
 */
@Entity(tableName = "configs")
data class ApplicationConfig(
    val partnerName: String,
    val brandName: String,
    val logoLink: String,
    val primaryColor: String,
    val secondaryColor: String,
    @PrimaryKey val id: String = UUID.randomUUID().toString()
)
