// Stand-in for the TelraNix Android collector's com.telranix.android.TelraNixCollector (no registry serves
// it). Device profiling is a service that is not rebuilt here: collect() returns a plain device profile built
// from the device's own data.
package com.telranix.android;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

public class TelraNixCollector {
    private final Context context;

    public TelraNixCollector(Context context) {
        this.context = context;
    }

    public String collect() throws TelraNixException {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new JSONObject()
                    .put("package", context.getPackageName())
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("sdk_int", Build.VERSION.SDK_INT)
                    .put("locale", Locale.getDefault().toLanguageTag())
                    .put("time_zone", TimeZone.getDefault().getID())
                    .put("screen", metrics.widthPixels + "x" + metrics.heightPixels)
                    .toString();
        } catch (JSONException | RuntimeException e) {
            throw new TelraNixException("Device data could not be collected", e);
        }
    }
}
