/*
 * Dagger factory that hands out the Android Context from a ContextModule. get() calls
 * providesContext() and fails with the decoded message if the result is null. proxyProvidesContext
 * calls the module directly without that check.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import strings.StringDecoder;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Preconditions.checkNotNull throws NullPointerException on a null provision, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        module.providesContext(), StringDecoder.decode(""));
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ContextModule#providesContext()}. */
  public static Context proxyProvidesContext(ContextModule instance) {
    return instance.providesContext();
  }
}
