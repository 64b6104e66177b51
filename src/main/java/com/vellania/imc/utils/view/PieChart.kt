/*
 * Draws a pie chart as wedges inside a square box that is centred horizontally and whose side
 * equals the layout height. setData stores the data, gives each slice its start and sweep angle in
 * entry order, then asks for a redraw. onDraw draws each slice with its own paint. The box is only
 * set in onSizeChanged, so nothing shows until the view has been sized.
 */
package com.vellania.imc.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import chart.PieChartData
import chart.PieSlice

class PieChart @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private var data: PieChartData? = null
    private val bounds = RectF()

    private fun setBounds(top: Float, bottom: Float, left: Float, right: Float) {
        bounds.top = top
        bounds.bottom = bottom
        bounds.left = left
        bounds.right = right
    }

    private fun updateSlices() {
        data?.apply {
            slices?.let {
                // The first slice starts at the lower left
                var angle = 135f
                it.entries.forEach { entry ->
                    entry.value.startAngle = angle
                    // The sweep is the slice's share of the total times 360, so a value of 25 out
                    // of 100 gives 90 degrees; adding it to the angle makes the wedges sit end to
                    // end.
                    entry.value.sweepAngle = (entry.value.value / this@PieChart.data?.total!! * 360).toFloat()
                    angle += entry.value.sweepAngle
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        data?.slices?.let {
            for (entry in it.entries) {
                val s: PieSlice = entry.value
                canvas.drawArc(bounds, s.startAngle, s.sweepAngle, true, s.paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // This uses layoutParams.height, not h. For example, width 600 and height 200 give left
        // 200 and right 400, a 200 by 200 square.
        setBounds(0F, layoutParams.height.toFloat(),
                (width / 2).toFloat() - layoutParams.height / 2, (width / 2).toFloat() + layoutParams.height / 2)
    }

    fun setData(data: PieChartData) {
        this.data = data
        updateSlices()
        invalidate()
    }
}
