package chart

import android.graphics.Color
import android.graphics.Paint

/**
 * The slices of a pie chart by id, in the order they were added, and the total of their values.
 */
class PieChartData {
    val slices: LinkedHashMap<String, PieSlice> = LinkedHashMap()

    var total: Double = 0.0
        private set

    /**
     * Adds (or replaces) the slice [id] with [value], filled with [color] (a colour string such as
     * "#1565C0").
     */
    fun addSubData(id: String, value: Double, color: String) {
        slices.put(id, PieSlice(value, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.parseColor(color) }))
            ?.let { total -= it.value }
        total += value
    }
}
