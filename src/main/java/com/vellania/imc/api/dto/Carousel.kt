/*
 * Carousel entry holding a description, an icon reference string and title text.
 */
package com.vellania.imc.api.dto

data class Carousel(val description: String, val icon: String, val title: String)
