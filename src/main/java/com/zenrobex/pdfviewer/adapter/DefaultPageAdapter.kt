/*
 * Binds PDF pages to RecyclerView rows. Each row is a plain ImageView created in code, and binding
 * sizes it from the screen width given to setSource, then renders the page into it.
 */
package com.zenrobex.pdfviewer.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each page as an image the width of the screen.
 */
class DefaultPageAdapter(private val context: Context) : PdfPageAdapter<DefaultPageAdapter.PageViewHolder>() {

    class PageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return PageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val source = source ?: return
        // The height follows the page's aspect ratio, so a 1080px-wide screen and a ratio of 1.5
        // give a 1620px-tall row.
        holder.imageView.layoutParams = RecyclerView.LayoutParams(
            screenSize.x,
            (screenSize.x * source.pageRatio(position)).toInt()
        )
        holder.imageView.setImageBitmap(source.renderPage(position))
    }
}
