/*
 * Supplies the default request parameter map to Dagger by passing a Context and a PrefStore from
 * their providers into NetworkModule.getParams. Each get() asks both providers again and builds a
 * new map through the module. proxyGetParams makes the same call without the non-null check.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import decoder.StringDecoder;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class ParamsModule_GetParamsFactory implements Factory<LinkedHashMap<String, String>> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PrefStore> prefProvider;

  public ParamsModule_GetParamsFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<PrefStore> prefProvider) {
    // These asserts are active only with assertions enabled. Otherwise null dependencies are
    // accepted here and only fail later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  @Override
  public LinkedHashMap<String, String> get() {
    // If getParams returns null, this raises a NullPointerException with the decoded message
    // instead of letting null reach the caller.
    return Preconditions.checkNotNull(
        module.getParams(contextProvider.get(), prefProvider.get()), StringDecoder.decode(""));
  }

  public static Factory<LinkedHashMap<String, String>> create(NetworkModule module,
      Provider<Context> contextProvider, Provider<PrefStore> prefProvider) {
    return new ParamsModule_GetParamsFactory(module, contextProvider, prefProvider);
  }

  /** Proxies {@link NetworkModule#getParams(Context, PrefStore)}. */
  public static LinkedHashMap<String, String> proxyGetParams(NetworkModule instance,
      Context context, PrefStore pref) {
    return instance.getParams(context, pref);
  }
}
