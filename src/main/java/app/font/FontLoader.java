/*
 * Builds and caches styled typefaces from font family and style names, loading each family's base
 * font from the assets of the view that hosts the drawable. getTypeface first checks a cache keyed
 * by the family and style pair. On a miss it takes the base typeface from a family-keyed cache, or
 * loads it from assets, and then derives the requested style from it.
 */
package app.font;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {
  /**
   * A single reusable pair whose values are overwritten on each lookup to serve as the cache key.
   */
  private final MutablePair<String> fontCache = new MutablePair<>();
  private final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
  private final Map<String, Typeface> styleCache = new HashMap<>();
  private String fontExtension = ".ttf";
  private final AssetManager assets;

  public FontLoader(Drawable.Callback drawableCallback, FontAssetDelegate delegate) {
    if (!(drawableCallback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) drawableCallback).getContext().getAssets();
  }

  public Typeface getTypeface(String fontFamily, String style) {
    fontCache.set(fontFamily, style);
    Typeface typeface = typefaceCache.get(fontCache);
    if (typeface != null) return typeface;

    Typeface newTypeface = loadTypeface(fontFamily);
    newTypeface = applyStyle(newTypeface, style);
    typefaceCache.put(fontCache, newTypeface);
    return newTypeface;
  }

  private Typeface loadTypeface(String key) {
    Typeface typeface = styleCache.get(key);
    if(typeface != null) return typeface;

    // For family Roboto, this reads fonts/Roboto.ttf from the assets.
    String path = "fonts/" + key + fontExtension;
    Typeface newTypeface = Typeface.createFromAsset(assets, path);
    styleCache.put(key,newTypeface);
    return newTypeface;
  }

  private Typeface applyStyle (Typeface typeface, String style) {

    // These substring checks are case-sensitive: Bold Italic gives BOLD_ITALIC, SemiBold counts as
    // bold, and a lowercase bold matches neither.
    boolean italic = style.contains("Italic");
    boolean bold = style.contains("Bold");

    int typefaceStyle = Typeface.NORMAL;
    if (italic && bold) {
      typefaceStyle = Typeface.BOLD_ITALIC;
    } else if (italic) {
      typefaceStyle = Typeface.ITALIC;
    } else if (bold) {
      typefaceStyle = Typeface.BOLD;
    }

    // A base typeface that already has the wanted style is returned unchanged instead of deriving
    // a new one.
    return typeface.getStyle() == typefaceStyle
        ? typeface
        : Typeface.create(typeface, typefaceStyle);
  }

  public void setDelegate(FontAssetDelegate delegate) {

  }
}
