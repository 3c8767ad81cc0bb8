/*
 * Builds the app's object graph by hand in the form of a Dagger component. Every Provider field is
 * wrapped in DoubleCheck, so each dependency is created once and then reused by the inject and
 * getter methods. The context provider feeds the preference store, and both of these feed the
 * params provider. The API client provider combines the API, params and preference providers.
 * Builder collects the three modules, requires only the context one, and then constructs the
 * component.
 */
package com.almetra.vk;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import strings.StringDecoder;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<Context> providesContextProvider;

    private Provider<PrefStore> getSPProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private Provider<VkApiClient.ApiVk> getApiVKProvider;

    private Provider<LinkedHashMap<String, String>> getParamsProvider;

    private Provider<VkApiClient> getApiProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Only Builder.build calls this, after it has filled in default modules, so initialize can
     * read all three module fields without null checks; the assert only runs when assertions are
     * enabled.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is passed the providers created above it, so moving a line
     * upward would hand a null provider to its factory. DoubleCheck.provider is lazy, so each
     * instance is built on its first get and cached after that.
     */
    private void initialize(final Builder builder) {
        this.providesContextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule));

        this.getSPProvider =
                DoubleCheck.provider(
                        AppPreferencesFactory.create(builder.prefModule, providesContextProvider));

        // Both activity injectors share the one cached preference provider, so they receive the
        // same PrefStore instance that getPrefs returns.
        this.loginActivityMembersInjector = LoginPrefInjector.create(getSPProvider);

        this.splashActivityMembersInjector = SettingsPrefInjector.create(getSPProvider);

        this.getApiVKProvider =
                DoubleCheck.provider(ApiVkFactory.create(builder.networkModule));

        this.getParamsProvider =
                DoubleCheck.provider(ParamsModule_GetParamsFactory.create(builder.networkModule, providesContextProvider, getSPProvider));

        this.getApiProvider =
                DoubleCheck.provider(
                        ApiModule_GetApiFactory.create(
                                builder.networkModule, getApiVKProvider, getParamsProvider, getSPProvider));

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(getApiProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public PrefStore getPrefs() {
        return getSPProvider.get();
    }

    @Override
    public VkApiClient getApi() {
        return getApiProvider.get();
    }

    @Override
    public Context getContext() {
        return providesContextProvider.get();
    }

    public static final class Builder {
        private ContextModule contextModule;

        private PrefModule prefModule;

        private NetworkModule networkModule;

        private Builder() {}

        /**
         * Only the context module is mandatory. A missing one fails here with an
         * IllegalStateException whose message begins with the module's canonical name, while
         * missing preference and network modules get default instances.
         */
        public AppComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + StringDecoder.decode(""));
            }
            if (prefModule == null) {
                this.prefModule = new PrefModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so a null module is rejected at once
         * instead of being replaced by a default in build.
         */
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder prefModule(PrefModule prefModule) {
            this.prefModule = Preconditions.checkNotNull(prefModule);
            return this;
        }
    }
}
