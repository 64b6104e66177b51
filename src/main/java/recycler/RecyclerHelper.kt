package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Common set-up of the app's lists: rows keep their size, and a row that changes in place (an alert marked read or
 * selected) is rebound without the cross-fade animation.
 */
object RecyclerHelper {
    fun configure(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
