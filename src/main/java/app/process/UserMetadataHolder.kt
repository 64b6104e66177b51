/*
 * Keeps a Crashlytics UserMetadata in a private property and exposes nothing else.
 */
package app.process

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata) {
}
