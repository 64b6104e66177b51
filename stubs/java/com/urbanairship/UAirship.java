// Stand-in for Airship's com.urbanairship.UAirship (com.urbanairship.android:urbanairship-core, not served
// by Maven Central). Push is a service that is not rebuilt here: this keeps the application context and the
// contact, whose identify() records the named user.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.contacts.Contact;

public class UAirship {
    private static final UAirship instance = new UAirship();
    private static Application application;

    private final Contact contact = new Contact();

    public static UAirship shared() {
        return instance;
    }

    /** The application context; like Airship's automatic take-off, it is the running application. */
    public static Context getApplicationContext() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application", e);
            }
        }
        return application;
    }

    public Contact getContact() {
        return contact;
    }
}
