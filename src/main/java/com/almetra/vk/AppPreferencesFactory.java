/*
 * Supplies a PrefStore to Dagger by passing the Context from the injected provider to
 * PrefModule.getSP. get rejects a null result through Preconditions.checkNotNull, while proxyGetSP
 * calls the module directly with no null check.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import decoder.StringDecoder;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<PrefStore> {
  private final PrefModule module;

  private final Provider<Context> contextProvider;

  public AppPreferencesFactory(PrefModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefStore get() {
    // Each call fetches the Context again and calls getSP again, so whether one store is shared
    // across calls is decided inside getSP.
    return Preconditions.checkNotNull(
        module.getSP(contextProvider.get()), StringDecoder.decode(""));
  }

  public static Factory<PrefStore> create(PrefModule module, Provider<Context> contextProvider) {
    return new AppPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link PrefModule#getSP(Context)}. */
  public static PrefStore proxyGetSP(PrefModule instance, Context context) {
    return instance.getSP(context);
  }
}
