package io.files

import java.io.File

// Builds the message of a file system error from the file, the other file and the reason
internal fun formatMessage(file: File, other: File?, reason: String?): String =
    buildMessage(file, other, reason)

/**
 * Example: "a.txt -> b.txt: exists". A null other file or reason is left out with its separator.
 */
private fun buildMessage(file: File, other: File?, reason: String?): String {
    val sb = StringBuilder(file.toString())
    if (other != null) {
        sb.append(" -> ")
            .append(other)
    }
    if (reason != null) {
        sb.append(": ")
            .append(reason)
    }
    return sb.toString()
}
