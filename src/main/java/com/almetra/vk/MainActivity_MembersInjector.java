/*
 * Injects MainActivity's api field from a VkApiClient provider. injectMembers rejects a null
 * activity, while the static injectApi sets the field directly without that check.
 */
package com.almetra.vk;

import dagger.MembersInjector;

import decoder.StringDecoder;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VkApiClient> apiProvider;

  public MainActivity_MembersInjector(Provider<VkApiClient> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<VkApiClient> apiProvider) {
    return new MainActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // The provider is asked on every injection, so whether activities share one client depends on
    // the provider's scope.
    instance.api = apiProvider.get();
  }

  public static void injectApi(MainActivity instance, Provider<VkApiClient> apiProvider) {
    instance.api = apiProvider.get();
  }
}
