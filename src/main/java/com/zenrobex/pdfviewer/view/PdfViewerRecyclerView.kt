/*
 * Shows a PDF as a vertically scrolling list of pages that can be pinch-zoomed and panned
 * sideways. setup wraps the file in a PdfDocumentSource for the page adapter, and the adapter is
 * closed when the view leaves its window. Pinches update zoomScale and the leftmost allowed pan,
 * moves shift translationX within that range, and dispatchDraw applies both before the children
 * draw. The setters only store values, so quality must be set before setup.
 */
package com.zenrobex.pdfviewer.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.io.IOException

import com.zenrobex.pdfviewer.interfaces.OnPageChangedListener
import com.zenrobex.pdfviewer.interfaces.PdfView
import com.zenrobex.pdfviewer.document.PdfDocumentSource
import com.zenrobex.pdfviewer.utils.PdfUtils
import com.zenrobex.pdfviewer.adapter.DefaultPageAdapter
import com.zenrobex.pdfviewer.adapter.PdfPageAdapter

@Suppress("FoldInitializerAndIfToElvis")
class PdfViewerRecyclerView @JvmOverloads constructor(
    context: Context
) : RecyclerView(context, null), PdfView {

    private var lastTouchX: Float = 0f
    private var lastVisiblePosition: Int = -1

    private var zoomEnabled = true
    private var quality = 0

    private var maxZoom = 3f
    private var minZoom = 1f

    private var zoomScale = 1f
    private var translationX = 0f

    private var viewWidth = 0f
    /**
     * The most negative translationX allowed, which stays 0 until the first pinch; with width 1000
     * and zoom 2 it is 1000 - 2000 = -1000.
     */
    private var translationMin = 0f

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    init {
        adapter = DefaultPageAdapter(context)
        layoutManager = ExtraSpaceLinearLayoutManager(context)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val layoutManager = layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible != lastVisiblePosition && lastVisible != -1) {
            lastVisiblePosition = lastVisible
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()

        if (zoomScale == minZoom) {
            translationX = 0f
        }

        // Translating before scaling anchors the zoom at the left edge, then shifts the whole
        // enlarged content sideways by translationX.
        canvas.translate(translationX, 0f)
        canvas.scale(zoomScale, zoomScale)
        super.dispatchDraw(canvas)
        canvas.restore()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(translationX, 0f)
        canvas.scale(zoomScale, zoomScale)
        canvas.restore()
    }

    /**
     * An exception from RecyclerView's interception is logged and treated as not intercepting, so
     * the event goes on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Stored before super, so the next pinch can use this width to compute translationMin.
        viewWidth = View.MeasureSpec.getSize(widthSpec).toFloat()
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Super runs first, so normal vertical scrolling keeps working. Every event is also fed to
        // the scale detector, and returning true keeps the rest of the gesture coming here.
        super.onTouchEvent(ev)

        performClick()

        val action = ev.action

        scaleDetector.onTouchEvent(ev)

        when (action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When pointer 0 lifts, tracking moves to pointer 1, otherwise to pointer 0, so
                // the pan continues from the finger still down without a jump.
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val newPointerIndex = if (pointerIndex == 0) 1 else 0

                lastTouchX = ev.getX(newPointerIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = ev.getX(pointerIndex)
                val dx = x - lastTouchX
                translationX += dx

                // Clamps to [translationMin, 0]: with translationMin -1000, a pan to -1200 stops
                // at -1000 and a pan to 50 stops at 0, so the scaled page never leaves a gap at
                // either edge.
                if (translationX > 0f) {
                    translationX = 0f
                } else if (translationX < translationMin) {
                    translationX = translationMin
                }

                lastTouchX = x
                invalidate()
            }

        }

        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    @Throws(IOException::class)
    override fun setup(
        file: File
    ) {
        // The cast throws if the adapter is not a PdfPageAdapter. quality is read only here, so
        // calling setQuality after setup leaves the loaded document unchanged.
        val adapter = this.adapter as PdfPageAdapter<*>
        val documentSource = PdfDocumentSource(file, quality)
        adapter.setSource(documentSource, PdfUtils.helper.getScreenSize(context as Activity))
        adapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view leaves the window when its screen is destroyed, so the document is released.
        (adapter as PdfPageAdapter<*>).close()
    }

    override fun setOnPageChangedListener(
        onPageChangedListener: OnPageChangedListener?
    ) {

    }

    override fun setZoomEnabled(
        value: Boolean
    ) {
        zoomEnabled = value
    }

    override fun setMaxZoom(
        value: Float
    ) {
        maxZoom = value
    }

    override fun setQuality(
        value: Int
    ) {
        quality = value
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (zoomEnabled) {
                zoomScale *= detector.scaleFactor
                // Multiplies in the gesture's step and clamps to the zoom range: 2.8 times 1.2
                // gives 3.36, which is held at maxZoom 3.
                zoomScale = Math.max(minZoom, Math.min(zoomScale, maxZoom))

                translationMin = viewWidth - (viewWidth * zoomScale)

                invalidate()
            }
            return true
        }

    }
}
