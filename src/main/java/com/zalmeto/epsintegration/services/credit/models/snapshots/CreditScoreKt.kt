package com.zalmeto.epsintegration.services.credit.models.snapshots

import kotlinx.serialization.json.Json

private val json = Json { d(true); e(true) }
