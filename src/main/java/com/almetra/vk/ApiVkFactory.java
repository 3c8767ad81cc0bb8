/*
 * Supplies the ApiVk service for injection: every get() calls NetworkModule.getApiVK() and lets
 * Preconditions.checkNotNull turn a null result into a NullPointerException carrying the given
 * message.
 */
package com.almetra.vk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiVkFactory implements Factory<VkApiClient.ApiVk> {
  private final NetworkModule module;

  public ApiVkFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VkApiClient.ApiVk get() {
    return Preconditions.checkNotNull(
        module.getApiVK(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VkApiClient.ApiVk> create(NetworkModule module) {
    return new ApiVkFactory(module);
  }
}
