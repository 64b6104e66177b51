package formatting

import android.content.Context
import android.text.SpannableString
import android.text.util.Linkify
import ui.ListFormatter

/**
 * A bulleted list whose web addresses, e-mail addresses and phone numbers are links.
 */
fun buildLinkList(items: List<String>, context: Context): CharSequence {
    val spannable = SpannableString(ListFormatter.format(items, context))
    Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    return spannable
}
