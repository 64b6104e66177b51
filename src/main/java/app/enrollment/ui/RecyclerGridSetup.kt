/*
 * Attaches a two-column, vertical, top-to-bottom grid layout manager and the given adapter to a
 * RecyclerView.
 */
package app.enrollment.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerGridSetup {
    fun setupGrid(m: Context, rlv: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        val layoutManager = GridLayoutManager(m, 2)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.reverseLayout = false

        // This tells the RecyclerView that adapter content changes do not change its own size, so
        // it can skip remeasuring itself.
        rlv.setHasFixedSize(true)
        rlv.layoutManager = layoutManager
        rlv.adapter = adapter
    }
}
