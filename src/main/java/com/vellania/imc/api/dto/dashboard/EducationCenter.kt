/*
 * Holds an order and a list of articles, empty by default.
 */
package com.vellania.imc.api.dto.dashboard

import com.vellania.imc.api.dto.Article

data class EducationCenter(
    val order: Int,
    val data: List<Article> = emptyList(),
)
