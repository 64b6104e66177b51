/*
 * Package-private Releasable whose close does nothing, shared as a single static instance.
 */
package util.noop;

final class NoOpReleasable implements Releasable {

	static final Releasable instance = new NoOpReleasable();

	// Does nothing intentionally
	@Override
	public void close() {
		// no-op
	}

	@Override
	public String toString() {
		return Releasable.class.getSimpleName();
	}

}
