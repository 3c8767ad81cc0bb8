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

    private MembersInjector<SplashActivity> launchActivityMembersInjector;

    private Provider<VkApiClient.ApiVk> getApiVKProvider;

    private Provider<LinkedHashMap<String, String>> getParamsProvider;

    private Provider<VkApiClient> getApiProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.providesContextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

        this.getSPProvider =
                DoubleCheck.provider(
                        AppPreferencesFactory.create(builder.dBModule, providesContextProvider));

        this.loginActivityMembersInjector = LoginPrefInjector.create(getSPProvider);

        this.launchActivityMembersInjector = SettingsPrefInjector.create(getSPProvider);

        this.getApiVKProvider =
                DoubleCheck.provider(ApiVkFactory.create(builder.apiModule));

        this.getParamsProvider =
                DoubleCheck.provider(ParamsModule_GetParamsFactory.create(builder.apiModule, providesContextProvider, getSPProvider));

        this.getApiProvider =
                DoubleCheck.provider(
                        ApiModule_GetApiFactory.create(
                                builder.apiModule, getApiVKProvider, getParamsProvider, getSPProvider));

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(getApiProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(SplashActivity launchActivity) {
        launchActivityMembersInjector.injectMembers(launchActivity);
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
        private ContextModule appModule;

        private PrefModule dBModule;

        private NetworkModule apiModule;

        private Builder() {}

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + StringDecoder.decode(""));
            }
            if (dBModule == null) {
                this.dBModule = new PrefModule();
            }
            if (apiModule == null) {
                this.apiModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(ContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiModule(NetworkModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder dBModule(PrefModule dBModule) {
            this.dBModule = Preconditions.checkNotNull(dBModule);
            return this;
        }
    }
}
