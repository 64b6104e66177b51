/*
 * Callbacks a plugin receives when it is attached and when it is created.
 */
package app.plugin;

import android.content.Context;

public interface Plugin {
    void onAttach(s2.b_2 core, Context context);
    void onCreate(final Context appContext);
}
