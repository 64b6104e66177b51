package app.branding

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.fentara.util.setMaxLength

/**
 * Small helpers the screens share: input length caps, the screen stack and toolbar colours.
 */
object InputLimiter {
    /** Caps the text the field accepts at maxLength characters. */
    fun limitLength(field: EditText, maxLength: Int) = field.setMaxLength(maxLength)

    /** Caps the text the field accepts at maxLength characters. */
    fun limit(field: EditText, maxLength: Int) = field.setMaxLength(maxLength)

    /** Caps the text the field accepts at maxLength characters. */
    fun setMaxLength(field: EditText, maxLength: Int) = field.setMaxLength(maxLength)

    /** Puts the screen on top of the stack; a screen already in it moves to the top. */
    fun <T> push(stack: MutableCollection<T>, screen: T) {
        stack.remove(screen)
        stack.add(screen)
    }

    /** Colours the toolbar's background and its title and navigation icon. */
    fun applyToolbarColors(toolbar: Toolbar, backgroundColor: Int, foregroundColor: Int) {
        toolbar.setBackgroundColor(backgroundColor)
        toolbar.setTitleTextColor(foregroundColor)
        toolbar.navigationIcon?.setTint(foregroundColor)
    }
}
