/*
 * Turns link markup inside a string into tappable text: each {{label}}[[@target]] piece is
 * replaced by its label, which gets a ClickableSpan drawn in linkColor without underline that
 * passes the target to the listener.
 */
package com.fentara.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object EnrollmentTextUtils {

    fun parseLinkedText(
            text: String?,
            linkColor: Int = -11890462,
            listener: (link: String) -> Unit
    ): CharSequence? {
        if (text == null) return null
        val ssb = SpannableStringBuilder(text)

        // Matches {{label}}[[@url(target)]] or {{label}}[[@target]]
        val links = Regex("\\{\\{(.*?)?\\}\\}\\[\\[@(url\\((.*?)\\)|.*?)\\]\\]").findAll(text)
        for (link in links) {
            val fullMatch = link.groupValues[0]
            val matchDest = link.groupValues[1]
            val match = link.groupValues[2]

            // Searches the builder rather than using the match range, because earlier replacements
            // have already shortened the text; for "A {{terms}}[[@url(x)]]" the 20-character
            // markup at 2 becomes "terms" spanning 2 to 7, and the listener gets "url(x)".
            val matchStart = ssb.indexOf(fullMatch)
            val matchEnd = matchStart + fullMatch.length

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(match)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = linkColor
                    textPaint.isUnderlineText = false
                }
            }
            ssb.replace(matchStart, matchEnd, matchDest)
            ssb.setSpan(clickableSpan, matchStart, matchStart + matchDest.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }
}
