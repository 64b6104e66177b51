package support

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing; the monitored-info forms add it where a field needs a watcher but reacts to
 * nothing.
 */
class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
