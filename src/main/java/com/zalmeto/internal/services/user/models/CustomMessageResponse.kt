/*
 * Holds a custom message as four required string fields that kotlinx.serialization can encode and
 * decode; none may be null.
 */
package com.zalmeto.internal.services.user.models

import kotlinx.serialization.Serializable

/**
 * This class represents the structure of a custom message
 */
@Serializable
data class CustomMessageResponse (
    val text: String,
    val viewmethod: String,
    val persist: String,
    val id: String
) {
    /**
     * Builds text such as CustomMessage{text='a', viewmethod='b', persist='c', id='d'}; each
     * toString call on a quote character only adds that quote.
     */
    override fun toString() = "CustomMessage{" +
            "text='" + text + '\''.toString() +
            ", viewmethod='" + viewmethod + '\''.toString() +
            ", persist='" + persist + '\''.toString() +
            ", id='" + id + '\''.toString() +
            '}'
}
