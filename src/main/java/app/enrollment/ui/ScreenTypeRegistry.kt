/*
 * Holds a process-wide map from tab position to ScreenType. The map is filled by populate and read
 * by the lookup methods, and it stays empty until populate runs.
 */
package app.enrollment.ui

object ScreenTypeRegistry {

    /** Screen types by tab position. */
    private val screensByTab: HashMap<Int, ScreenType> = HashMap()

    fun keyOf(screenType: ScreenType): Int {
        // Throws NoSuchElementException when the type is absent, so check containsScreen first. If
        // one type sits at several tabs, the first key in hash map iteration order wins.
        return screensByTab.keys.first { screensByTab[it] == screenType }
    }

    fun screenAt(tab: Int): ScreenType? {
        return screensByTab[tab]
    }

    fun size(): Int {
        return screensByTab.size
    }

    fun isScreenAt(tab: Int, screenType: ScreenType): Boolean {
        return screensByTab[tab] == screenType
    }

    fun containsScreen(screenType: ScreenType): Boolean {
        return screensByTab.containsValue(screenType)
    }

    /**
     * Fills the tab positions: seven tabs for the full navigation,
     * otherwise the map is cleared and four tabs are set.
     */
     fun populate(fullNav : Boolean) {
         // The full layout does not clear the map, but it writes keys 0 to 6 and so overwrites
         // every four-tab entry: populate(false) then populate(true) leaves size() at 7.
         if(fullNav){
             screensByTab[0] = ScreenType.DASHBOARD
             screensByTab[1] = ScreenType.FINANCE
             screensByTab[2] = ScreenType.PRIVACY
             screensByTab[3] = ScreenType.IDENTITY
             screensByTab[4] = ScreenType.ALERTS
             screensByTab[5] = ScreenType.MORE
             screensByTab[6] = ScreenType.FINANCIAL
         }else{
             screensByTab.clear()
             screensByTab[0] = ScreenType.ALERTS
             screensByTab[1] = ScreenType.FINANCE
             screensByTab[2] = ScreenType.IDENTITY
             screensByTab[3] = ScreenType.MORE
         }
    }
}
