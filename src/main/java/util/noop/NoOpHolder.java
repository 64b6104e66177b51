/*
 * Public access point to the package-private shared no-op Releasable instance.
 */
package util.noop;

public abstract class NoOpHolder {

	public static Releasable instance() {
		return NoOpReleasable.instance;
	}
}
