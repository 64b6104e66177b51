package util.noop;

import java.io.Closeable;

/**
 * Extends Closeable without adding any members.
 */
public interface Releasable extends Closeable {
}
