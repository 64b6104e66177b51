/*
 * Obtains the ConfigDatabase from an Android Context via StorageModule.INSTANCE. This starts the
 * config storage chain that ends in ConfigsRepository, and a null database throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import com.vellania.imc.data.source.local.ConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigDatabaseProvider implements Factory<ConfigDatabase> {
  public static ConfigDatabase provideConfigDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideConfigDatabase(context));
  }
}
