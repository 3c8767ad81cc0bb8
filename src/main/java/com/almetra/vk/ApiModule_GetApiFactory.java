/*
 * Builds a VkApiClient for Dagger by pulling an ApiVk, a default parameter map and a PrefStore
 * from their providers and passing all three to NetworkModule.getApi. get() asks the providers
 * again on each call, so any caching depends on those providers and the module. proxyGetApi calls
 * the same module method directly, without the null check.
 */
package com.almetra.vk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import decoder.StringDecoder;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class ApiModule_GetApiFactory implements Factory<VkApiClient> {
  private final NetworkModule module;

  private final Provider<VkApiClient.ApiVk> rxApiVkProvider;

  private final Provider<LinkedHashMap<String, String>> defParamProvider;

  private final Provider<PrefStore> prefProvider;

  public ApiModule_GetApiFactory(NetworkModule module,
      Provider<VkApiClient.ApiVk> rxApiVkProvider,
      Provider<LinkedHashMap<String, String>> defParamProvider,
      Provider<PrefStore> prefProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later inside get().
    assert module != null;
    this.module = module;
    assert rxApiVkProvider != null;
    this.rxApiVkProvider = rxApiVkProvider;
    assert defParamProvider != null;
    this.defParamProvider = defParamProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  @Override
  public VkApiClient get() {
    // If getApi returns null, this throws a NullPointerException carrying the decoded message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.getApi(rxApiVkProvider.get(), defParamProvider.get(), prefProvider.get()), StringDecoder.decode(""));
  }

  public static Factory<VkApiClient> create(NetworkModule module,
      Provider<VkApiClient.ApiVk> rxApiVkProvider,
      Provider<LinkedHashMap<String, String>> defParamProvider,
      Provider<PrefStore> prefProvider) {
    return new ApiModule_GetApiFactory(module, rxApiVkProvider, defParamProvider, prefProvider);
  }

  /** Proxies {@link NetworkModule#getApi(VkApiClient.ApiVk, LinkedHashMap, PrefStore)}. */
  public static VkApiClient proxyGetApi(NetworkModule instance, VkApiClient.ApiVk rxApiVk,
      LinkedHashMap<String, String> defParam, PrefStore pref) {
    return instance.getApi(rxApiVk, defParam, pref);
  }
}
