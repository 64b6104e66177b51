/*
 * Handles data store corruption by rethrowing the corruption exception, so the failing read or
 * write ends in that exception instead of recovering.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class ThrowingCorruptionHandler implements CorruptionHandler<Object> {
    @Override
    public Object handleCorruption(CorruptionException corruptionException, Continuation<? super Object> continuation) {
        // The checked exception is rethrown as is, without being declared.
        throw ThrowingCorruptionHandler.<RuntimeException>sneakyThrow(corruptionException);
    }

    /**
     * The cast to T is erased and unchecked, so the original throwable is thrown as it is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
