// Stand-in for the Pendo Android SDK's sdk.pendo.io.Pendo (published only in its vendor's repository).
// Analytics is a service that is not rebuilt here: sessions and tracked events go to the device log.
package sdk.pendo.io;

import android.util.Log;

import java.util.Map;

public final class Pendo {
    private static final String TAG = "Pendo";

    private Pendo() {
    }

    public static void startSession(String visitorId, String accountId, Map<String, Object> visitorData,
                                    Map<String, Object> accountData) {
        Log.i(TAG, "session visitor=" + visitorId + " account=" + accountId);
    }

    public static void track(String event, Map<String, ?> properties) {
        Log.i(TAG, "track " + event + (properties == null ? "" : " " + properties));
    }

    public static void setVisitorData(Map<String, Object> visitorData) {
        Log.i(TAG, "visitor data " + visitorData);
    }

    public static class PendoInitParams {
        private Map<String, Object> visitorData;

        public void setVisitorData(Map<String, Object> visitorData) {
            this.visitorData = visitorData;
        }
    }
}
