/*
 * Open base class for profile entries: title, subtitle, integer icon and item type.
 */
package com.vellania.imc.api.dto

open class BaseProfileItem(val title: String, val subtitle: String, val icon: Int, val type: BaseProfileItemType)
