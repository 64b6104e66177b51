/*
 * Converts dp values to pixels through a single shared instance with a private constructor.
 */
package app.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts device-independent pixel (dp) values to raw pixel (px) values.
 */
public final class DimensionConverter {

  public static final DimensionConverter instance = new DimensionConverter();

  private DimensionConverter() {
  }

  /**
   * Uses the system display metrics and returns an unrounded float; at density 2.0, 16 dp gives
   * 32.0 px.
   */
  public final float dpToPx(int dp) {
    return TypedValue
            .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    Resources.getSystem().getDisplayMetrics());
  }
}
