/*
 * Dagger component joining the context, network and preference modules; it hands out the Context,
 * API client and preference store and fills fields in three activities.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class, NetworkModule.class, PrefModule.class})
public interface AppComponent {

    Context getContext();
    VkApiClient getApi();
    PrefStore getPrefs();

    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(LoginActivity loginActivity);
}
