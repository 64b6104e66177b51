/*
 * Supplies TelvaVex from NetworkModule's provideEps with no inputs, and many presenter providers
 * here take it. A null result throws NullPointerException.
 */
package app.di;

import app.telvavex.TelvaVex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TelvaVexProvider implements Factory<TelvaVex> {
  public static TelvaVex provideTelvaVex() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEps());
  }
}
