/*
 * Marker interface: a Closeable that adds no members of its own.
 */
package io.scoped;

import java.io.Closeable;

public interface ScopedResource extends Closeable {
}
