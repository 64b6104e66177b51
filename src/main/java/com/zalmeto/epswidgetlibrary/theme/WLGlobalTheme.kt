package com.zalmeto.epswidgetlibrary.theme

/**
 * The one theme the widgets read their colours from; its fields can be changed in place.
 */
object WLGlobalTheme {
    val globalThemeData: WLGlobalThemeData = WLGlobalThemeData()
}
