/*
 * Fills SplashActivity's pref field: each injectMembers call takes a PrefStore from the provider,
 * and a null activity throws NullPointerException before anything is assigned.
 */
package com.almetra.vk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPrefInjector implements MembersInjector<SplashActivity> {
  private final Provider<PrefStore> prefProvider;

  public SettingsPrefInjector(Provider<PrefStore> prefProvider) {
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PrefStore> prefProvider) {
    return new SettingsPrefInjector(prefProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pref = prefProvider.get();
  }
}
