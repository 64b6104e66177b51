/*
 * Joins a list of items into one spannable text. Each item's string, with trailing newlines
 * trimmed, gets a bullet span whose gap is 8dp converted to pixels. Items are separated by single
 * newlines. When an item has a bold/normal pair whose bold part begins the item's text, that
 * prefix is set in bold.
 */
package ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import com.vellania.imc.api.dto.profile.MonitoredLocationData

/**
 * Builds bulleted lists for the FAQ and detail pages: one bullet per item, one item per line; with bold/normal
 * pairs the bold part of each item is set in bold.
 */
object ListFormatter {

    private const val BULLET_GAP_DP = 8f

    fun format(
        items: List<*>,
        context: Context,
        pairs: List<MonitoredLocationData.BoldAndNormalPair>? = null
    ): CharSequence {
        // At density 2.0 the gap is 16 pixels; any fraction is dropped.
        val gap = (BULLET_GAP_DP * context.resources.displayMetrics.density).toInt()
        val builder = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            val start = builder.length
            builder.append(item.toString().trimEnd('\n'))
            val pair = pairs?.getOrNull(index)
            // Bold is applied only when the item really starts with the pair's bold text; a
            // missing pair, an empty bold part or a mismatch leaves the item plain.
            if (pair != null && pair.bold.isNotEmpty() && builder.startsWith(pair.bold, start)) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, start + pair.bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // No newline follows the last item, so the text ends without a blank line; each bullet
            // span covers its item's trailing newline.
            if (index < items.size - 1) builder.append('\n')
            builder.setSpan(BulletSpan(gap), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    fun formatList(items: List<*>, context: Context): CharSequence = format(items, context)

    fun formatBoldList(
        items: List<*>,
        context: Context,
        pairs: List<MonitoredLocationData.BoldAndNormalPair>
    ): CharSequence = format(items, context, pairs)
}

