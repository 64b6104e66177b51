/*
 * Declares a final class whose only constructor is private, so no other class can create an
 * instance.
 */
package com.telranix.commons;

public final class ResourceIds {
    private ResourceIds() {
    }
}
