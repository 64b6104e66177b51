package app.branding

import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem

/**
 * The pages of a web view's history, oldest first.
 */
fun WebBackForwardList.items(): List<WebHistoryItem> = (0 until size).map { getItemAtIndex(it) }
