/*
 * Builds the Session from SharedPreferences through NetworkModule.INSTANCE, with
 * SharedPreferencesProvider supplying that input. A null Session throws NullPointerException.
 */
package app.di;

import android.content.SharedPreferences;

import com.vellania.imc.api.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProvider implements Factory<Session> {
  public static Session provideSession(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSession(sharedPreferences));
  }
}
