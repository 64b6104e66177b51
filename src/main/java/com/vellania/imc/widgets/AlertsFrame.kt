package com.vellania.imc.widgets

import com.vellania.imc.api.dto.Alert

/**
 * Returns true when no alert matches the filter: "all" matches every alert,
 * "unread" matches unread alerts and any other value matches read alerts.
 */
private fun filteredFirstIsNull(filtered: List<Alert>, filter: String): Boolean {
    // An empty list always returns true; "read" matches alerts whose isUnread is false.
    return filtered.firstOrNull { it.isUnread == (filter == "unread") || filter == "all" } == null
}
