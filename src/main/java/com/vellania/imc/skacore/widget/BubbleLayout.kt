/*
 * Draws a rounded speech bubble with a downward arrow centred on its bottom edge behind its
 * children, filled with one colour and a drop shadow. The constructor reads the size, colour and
 * shadow values from attributes once, builds the paint, and grows the padding so children sit
 * inside the box and clear the arrow. `onDraw` rebuilds the outline from the current width and
 * height on every draw.
 */
package com.vellania.imc.skacore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.attrs.StyleableAttrs
import app.util.DimensionConverter

class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only `applyAttributes` writes these, so they stay fixed after construction.
     */
    var cornerRadius = 0f
        private set
    var arrowHeight = 0f
        private set

    var arrowWidth = 0f
        private set

    var shadowRadius = 0f
        private set

    var shadowDx = 0f
        private set

    var shadowDy = 0f
        private set

    // space kept around the bubble so the shadow is not clipped
    private var shadowInset = 0f

    private var paint: Paint? = null
    private var path: Path? = null

    /**
     * `setWillNotDraw(false)` is needed because a ViewGroup skips `onDraw` by default, and the
     * bubble would never be painted.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)

        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.BubbleLayout)
        var bodyColor = Color.WHITE
        var shadowColor = 0x55000000

        // The finally block recycles the TypedArray even if a read throws, and derives
        // `shadowInset` from whatever `shadowRadius` holds by then.
        try {
            bodyColor = attributes.getColor(2, Color.WHITE)
            cornerRadius = attributes.getDimension(3, 0f)
            arrowWidth = attributes.getDimension(1, DimensionConverter.instance.dpToPx(12))
            arrowHeight = attributes.getDimension(0, DimensionConverter.instance.dpToPx(12))
            shadowRadius = attributes.getDimension(7, DimensionConverter.instance.dpToPx(2))
            shadowDx = attributes.getDimension(5, DimensionConverter.instance.dpToPx(0))
            shadowDy = attributes.getDimension(6, DimensionConverter.instance.dpToPx(1))
            shadowColor = attributes.getColor(4, 0x55000000)
        } finally {
            attributes.recycle()

            // Example: a shadow radius of 4px gives an inset of 4.4px on every side.
            shadowInset = shadowRadius * 1.1f
        }
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = bodyColor
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
        // The software layer makes the paint's shadow layer render for the path, which hardware
        // rendering does not do on all API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)

        path = Path()
        // Adds to any padding set in XML and truncates toward zero. Example: bottom padding 8,
        // inset 2.2 and arrow 12 give 22.
        setPadding(
            (paddingLeft + shadowInset).toInt(),
            (paddingTop + shadowInset).toInt(),
            (paddingRight + shadowInset).toInt(),
            (paddingBottom + shadowInset + arrowHeight).toInt(),
        )
        clipChildren = false
    }

    /**
     * These are reused on every draw. Each is the square of side `cornerRadius` in one corner of
     * the box, and its arc forms that corner.
     */
    var topL = RectF()
    var topR = RectF()
    var botR = RectF()
    var botL = RectF()
    override fun onDraw(canvas: Canvas) {
        val boxLeft = shadowInset
        val boxTop = shadowInset
        val boxRight = width - shadowInset
        val boxBottom = height - shadowInset - arrowHeight

        // Indexed assignment calls `RectF.set(left, top, right, bottom)`. Example: width 200,
        // height 100, inset 2 and arrow 12 give a box from (2,2) to (198,86).
        topL[boxLeft, boxTop, boxLeft + cornerRadius] = boxTop + cornerRadius
        topR[boxRight - cornerRadius, boxTop, boxRight] = boxTop + cornerRadius
        botR[boxRight - cornerRadius, boxBottom - cornerRadius, boxRight] = boxBottom
        botL[boxLeft, boxBottom - cornerRadius, boxLeft + cornerRadius] = boxBottom

        path!!.run {
            reset()
            // The outline runs clockwise: each `arcTo` adds a line to its arc's start angle, then
            // sweeps 90 degrees.
            moveTo(topL.centerX(), topL.centerY())
            // top left corner
            arcTo(topL, 180f, 90f)

            // top edge
            lineTo(topR.centerX(), topR.top)

            // top right corner
            arcTo(topR, 270f, 90f)

            // right edge
            lineTo(botR.right, botR.centerY())

            // bottom right corner
            arcTo(botR, 0f, 90f)

            // arrow
            val arrow = (width / 2).toFloat()
            // The arrow is centred on `width / 2` using integer division. Its tip at `boxBottom +
            // arrowHeight` falls inside the view, because the box bottom was raised by that
            // height.
            lineTo(arrow + arrowWidth / 2f, boxBottom)
            lineTo(arrow, boxBottom + arrowHeight)
            lineTo(arrow - arrowWidth / 2f, boxBottom)

            // bottom
            lineTo(botL.centerX(), botL.bottom)

            // bottom left corner
            arcTo(botL, 90f, 90f)

            // left edge
            lineTo(topL.left, topL.centerY())

            close()

            canvas.drawPath(this, paint!!)
        }
    }

    companion object {}

    init {
        applyAttributes(context, attrs)
    }
}
