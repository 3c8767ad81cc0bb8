/*
 * Dagger module that exposes the Context given to its constructor, returning that same object on
 * every call.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return context;
    }
}
