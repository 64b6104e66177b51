/*
 * Values that showViewData hands to the view: the app name and the button styling.
 */
package app.alerts

data class ForcedUpgradeViewData (
        val appName: String,
        val textColor: Int,
        val buttonColor: Int,
        val buttonRadius: Int
)
