/*
 * Holds a file-private Json that skips unknown keys and accepts lenient input.
 */
package com.zalmeto.epsintegration.services.credit.models.snapshots

import kotlinx.serialization.json.Json

private val json = Json { ignoreUnknownKeys = true; isLenient = true }
