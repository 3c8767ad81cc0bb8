/*
 * Provides one PrefStore per component, created by PrefStore.with from the injected Context.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PrefModule {

    @Provides
    @Singleton
    PrefStore getSP(Context context) {
        return PrefStore.with(context);
    }
}
