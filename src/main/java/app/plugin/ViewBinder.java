package app.plugin;

import android.view.View;

import java.util.Map;

/**
 * attr is a raw Map, so its key and value types are not fixed here.
 */
public interface ViewBinder {

    /**
     * Configures a view.
     *
     * @param view the view to be configured
     * @param attr the attributes as map
     */
    void bindView(final View view, final Map attr);
}
