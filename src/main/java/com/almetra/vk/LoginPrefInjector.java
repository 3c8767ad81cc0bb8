/*
 * Fills LoginActivity's pref field: each injectMembers call takes a PrefStore from the provider,
 * and a null activity throws NullPointerException before anything is set.
 */
package com.almetra.vk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPrefInjector implements MembersInjector<LoginActivity> {
  private final Provider<PrefStore> prefProvider;

  public LoginPrefInjector(Provider<PrefStore> prefProvider) {
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<PrefStore> prefProvider) {
    return new LoginPrefInjector(prefProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pref = prefProvider.get();
  }
}
