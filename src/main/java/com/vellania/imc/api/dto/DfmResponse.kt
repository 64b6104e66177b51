/*
 * Holds a single isDFM boolean flag; the class has no other logic.
 */
package com.vellania.imc.api.dto

data class DfmResponse(
    val isDFM: Boolean
)
