// Stand-in for Airship's com.urbanairship.contacts.Contact (com.urbanairship.android:urbanairship-core, not
// served by Maven Central): identify() records the named user instead of registering it with the push service.
package com.urbanairship.contacts;

public class Contact {
    private volatile String namedUserId;

    public void identify(String externalId) {
        namedUserId = externalId;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
