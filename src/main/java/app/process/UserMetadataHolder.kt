package app.process

import metadata.UserMetadata

/**
 * Keeps the metadata privately; the class declares no members.
 */
class UserMetadataHolder(private val userMetadata: UserMetadata) {
}
