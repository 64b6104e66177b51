package chart

import android.graphics.Paint

/**
 * One wedge of a pie chart: its value, its paint and the angles PieChart works out for it.
 */
class PieSlice(val value: Double, val paint: Paint) {
    var startAngle = 0f
    var sweepAngle = 0f
}
