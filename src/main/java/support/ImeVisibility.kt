package support

import androidx.core.view.WindowInsetsCompat

/**
 * Whether the soft keyboard shows in these window insets; no insets means it does not.
 */
fun isImeVisible(insets: WindowInsetsCompat?): Boolean =
    insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
