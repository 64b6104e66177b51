package app.datastore;

import androidx.datastore.core.CorruptionException;

import F.c_2;

import Y8.d_2;

/**
 * Never recovers from corruption: every CorruptionException propagates to the caller.
 */
public final class ThrowingCorruptionHandler implements c_2 {
    @Override
    public Object a(CorruptionException corruptionException, d_2 continuation) {
        // The checked exception is rethrown as is, without being declared.
        throw ThrowingCorruptionHandler.<RuntimeException>sneakyThrow(corruptionException);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it cannot fail.
        throw (T) thrown;
    }
}
