package util.noop;

import R8.a_2;

/**
 * Extends R8.a_2 without adding any members.
 */
public interface Releasable extends a_2 {
}
