package com.vellania.imc.api.dto

import android.graphics.Color

import logging.Logger

data class Page(
    val backgroundColor: String,
    val backgroundGradient: String,
    val brandLogo: String,
    val carousel: List<Carousel>,
    val ctas: List<Cta>,
    val footer: Footer,
    val name: String,
    val title: String
) {
    // Parses a comma-separated list of hex colours (without '#'); null if any entry is invalid
    fun convertGradientToIntArray(): IntArray? {
        return try {
            // Spaces are not trimmed, so "FF0000,00FF00" gives two colours but "FF0000, 00FF00"
            // fails. An empty string fails too.
            backgroundGradient.split(",").map { Color.parseColor("#$it") }.toIntArray()
        } catch (e: Exception) {
            // A bad colour is logged and turned into null, so callers need a fallback.
            Logger.log(e.stackTraceToString())
            null
        }
    }
}
