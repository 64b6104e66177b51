/*
 * The xhdpi qualifier fixes the density at 2.0, so dpToPx must turn 16dp into exactly 32 pixels,
 * compared with zero tolerance.
 */
package app.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class DimensionConverterTest {

    @Test
    fun dpToPxUsesTheSystemDensity() {
        assertEquals(32f, DimensionConverter.instance.dpToPx(16), 0f)
    }
}
