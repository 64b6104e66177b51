/*
 * Obtains SharedPreferences from a Context via StorageModule's provideEncryptedPreferences, and
 * SessionProvider takes the result. checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesProvider implements Factory<SharedPreferences> {
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideEncryptedPreferences(context));
  }
}
