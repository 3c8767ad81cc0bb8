/*
 * Holds server-supplied settings for ad loading: timeouts, retry counts, per-format switches and
 * limits, ID lists, adapter entries and network lists. fromJson fills a new instance from one flat
 * JSON object, and toJson writes the fields back out. The static getters accept a null config and
 * then return built-in defaults, so callers can ask for a value before any config has loaded. The
 * instance methods answer per-format questions from the parsed map and switches.
 */
package com.bribetra.sdk.settings;

import com.bribetra.sdk.core.ads.display.policy.DisplayPolicy;
import com.bribetra.sdk.errors.config.InvalidConfigException;
import com.bribetra.sdk.mediation.adapter.AdapterSettings;
import com.bribetra.sdk.model.format.AdFormat;

import inryy.Wfirr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    /** Flags assumed when no configuration is available. */
    public static final int DEFAULT_FLAGS = AdTypeFlag.DEFAULT_PRIMARY.mask | AdTypeFlag.DEFAULT_SECONDARY.mask;
    /**
     * Set only when an adapter entry's name matches one specific name in fromJson; it stays null
     * otherwise.
     */
    public AdapterSettings adapterSettings;
    public List<Network> fallbackNetworks = new ArrayList<>();
    public List<Network> primaryNetworks = new ArrayList<>();
    public double sampleRate;
    public boolean strictMode;
    public boolean syncEnabled;
    public long adLoadTimeout;
    public long adShowTimeout;
    public int adTypeFlags;
    public int attemptLimit;
    public boolean autoRefresh;
    public long backoffStart;
    public boolean bannerEnabled;
    public int bufferSize;
    public int defaultPriority;
    public DisplayPolicy policy;
    public long readTimeout;
    public long retryDelay;
    public long sessionTimeout;
    /**
     * These four Integer fields are null when fromJson found no matching key, and toJson then
     * leaves them out.
     */
    public Integer minImpressions;
    public Integer bidTimeout;
    public int networkTimeout;
    public Integer maxImpressions;
    public Integer minPlaytime;
    public int refreshDelay;
    public long version;
    public String region;
    public int type;
    public int poolSize;
    public int minPoolSize;
    public long cacheTtl;
    public long connectTimeout;
    public long maxDelay;
    public long fetchTimeout;
    public long prefetchDelay;
    public long expiry;
    public boolean loaded = false;
    public boolean paused = false;
    /**
     * Filled only from entries whose format key parsed; getTypeLimit falls back to defaultPriority
     * for formats not present.
     */
    public Map<AdFormat, Integer> typeLimits = new HashMap<>();
    /**
     * Keyed by each adapter entry's name, so a later entry with a repeated name replaces the
     * earlier one.
     */
    public Map<String, JSONObject> adapterConfigs = new HashMap<>();
    public List<Integer> errorCodes = new ArrayList<>();
    public List<String> blockedIds = new ArrayList<>();
    public List<String> allowedIds = new ArrayList<>();
    public List<String> trackedIds = new ArrayList<>();
    public int maxRetries;
    public int maxAttempts;
    public boolean interstitialEnabled;
    public boolean rewardedEnabled;
    public long lastUpdate;

    /**
     * Every field read with a plain getX call is required: a missing or mistyped value throws
     * JSONException and no config is returned. Only the limits object and four Integer fields are
     * checked with has() and may be absent.
     */
    public static RemoteConfig fromJson(JSONObject jSONObject) throws InvalidConfigException, JSONException {
        RemoteConfig remoteConfig = new RemoteConfig();
        remoteConfig.version = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.region = jSONObject.getString(Wfirr.spu(""));
        remoteConfig.type = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.adTypeFlags = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.expiry = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.poolSize = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.minPoolSize = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.defaultPriority = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.cacheTtl = jSONObject.getLong("");
        if (jSONObject.has(Wfirr.spu(""))) {
            JSONObject limits = jSONObject.getJSONObject(Wfirr.spu(""));
            Iterator<String> keys = limits.keys();
            while (keys.hasNext()) {
                // Only IllegalStateException is caught, so an entry for which fromKey or getInt
                // throws that is skipped while the other entries are kept. A JSONException from
                // getInt is not caught here and aborts the whole parse.
                try {
                    String next = keys.next();
                    AdFormat format = AdFormat.fromKey(next);
                    int limit = limits.getInt(next);
                    remoteConfig.typeLimits.put(format, Integer.valueOf(limit));
                } catch (IllegalStateException unused) {
                }
            }
        }
        remoteConfig.strictMode = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.syncEnabled = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.connectTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.readTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.retryDelay = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.maxDelay = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.backoffStart = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.fetchTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.adLoadTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.adShowTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.prefetchDelay = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.interstitialEnabled = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.rewardedEnabled = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.bannerEnabled = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.sessionTimeout = jSONObject.getLong(Wfirr.spu(""));
        remoteConfig.autoRefresh = jSONObject.getBoolean(Wfirr.spu(""));
        remoteConfig.sampleRate = jSONObject.getDouble(Wfirr.spu(""));
        // The policy reads from the whole top-level object rather than a nested one; toJson writes
        // its frequency, interval, period and limit back as top-level fields.
        remoteConfig.policy = new DisplayPolicy(jSONObject);
        remoteConfig.maxRetries = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.maxAttempts = jSONObject.getInt(Wfirr.spu(""));
        remoteConfig.attemptLimit = jSONObject.getInt(Wfirr.spu(""));
        // Each list array is required and copied element by element in array order.
        JSONArray jSONArray = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray.length(); i++) {
            remoteConfig.errorCodes.add(Integer.valueOf(jSONArray.getInt(i)));
        }
        remoteConfig.bufferSize = jSONObject.getInt(Wfirr.spu(""));
        JSONArray jSONArray2 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray2.length(); i++) {
            remoteConfig.blockedIds.add(jSONArray2.getString(i));
        }
        JSONArray jSONArray3 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray3.length(); i++) {
            remoteConfig.allowedIds.add(jSONArray3.getString(i));
        }
        JSONArray jSONArray4 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray4.length(); i++) {
            remoteConfig.trackedIds.add(jSONArray4.getString(i));
        }
        remoteConfig.lastUpdate = jSONObject.getLong("");
        JSONArray jSONArray5 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray5.length(); i++) {
            JSONObject adapter = jSONArray5.getJSONObject(i);
            String name = adapter.getString(Wfirr.spu(""));
            remoteConfig.adapterConfigs.put(name, adapter);
            // If several entries carry the matching name, each one builds new settings and the
            // last one wins.
            if (Wfirr.spu("").equals(name)) {
                remoteConfig.adapterSettings = new AdapterSettings(adapter);
            }
        }
        JSONArray jSONArray6 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray6.length(); i++) {
            // Network order follows the array order, for both the primary and the fallback list.
            remoteConfig.primaryNetworks.add(Network.fromName(jSONArray6.getString(i)));
        }
        JSONArray jSONArray7 = jSONObject.getJSONArray(Wfirr.spu(""));
        for (int i = 0; i < jSONArray7.length(); i++) {
            remoteConfig.fallbackNetworks.add(Network.fromName(jSONArray7.getString(i)));
        }
        if (jSONObject.has(Wfirr.spu(""))) {
            remoteConfig.minImpressions = Integer.valueOf(jSONObject.getInt(Wfirr.spu("")));
        }
        if (jSONObject.has(Wfirr.spu(""))) {
            remoteConfig.bidTimeout = Integer.valueOf(jSONObject.getInt(Wfirr.spu("")));
        }
        remoteConfig.networkTimeout = jSONObject.getInt(Wfirr.spu(""));
        if (jSONObject.has(Wfirr.spu(""))) {
            remoteConfig.maxImpressions = Integer.valueOf(jSONObject.getInt(Wfirr.spu("")));
        }
        if (jSONObject.has(Wfirr.spu(""))) {
            remoteConfig.minPlaytime = Integer.valueOf(jSONObject.getInt(Wfirr.spu("")));
        }
        remoteConfig.refreshDelay = jSONObject.getInt(Wfirr.spu(""));
        return remoteConfig;
    }

    public static boolean hasFlag(RemoteConfig remoteConfig, AdTypeFlag flag) {
        // Uses the parsed flags or, without a config, DEFAULT_FLAGS. Example: flags 0b101 with a
        // mask of 0b100 gives 0b100, which is nonzero, so the result is true.
        return ((remoteConfig != null ? remoteConfig.adTypeFlags : DEFAULT_FLAGS) & flag.mask) != 0;
    }

    public static long getFetchTimeout(RemoteConfig remoteConfig) {
        // Like the getters below, this returns the parsed field when a config exists and a fixed
        // fallback otherwise, here 1000 for getFetchTimeout(null).
        return remoteConfig != null ? remoteConfig.fetchTimeout : 1000;
    }

    public static long getAdLoadTimeout(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.adLoadTimeout : 3000;
    }

    public static long getAdShowTimeout(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.adShowTimeout : 8000;
    }

    public static int getMaxRetries(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.maxRetries : 1;
    }

    public static int getMaxAttempts(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.maxAttempts : 3;
    }

    public static int getAttemptLimit(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.attemptLimit : 3;
    }

    public static List<Integer> getErrorCodes(RemoteConfig remoteConfig) {
        // With a config this returns the live field, so changes made by the caller change the
        // config. The fallback from Arrays.asList is fixed-size, and calling add on it throws
        // UnsupportedOperationException.
        return remoteConfig != null ? remoteConfig.errorCodes : Arrays.asList(1, 4, 7);
    }

    public static int getBufferSize(RemoteConfig remoteConfig) {
        return remoteConfig != null ? remoteConfig.bufferSize : 5;
    }

    /**
     * Any JSONException is swallowed and the object built up to that point is returned, so a
     * failure can leave later fields out.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(Wfirr.spu(""), this.version);
            jSONObject.put(Wfirr.spu(""), this.region);
            jSONObject.put(Wfirr.spu(""), this.type);
            jSONObject.put(Wfirr.spu(""), this.adTypeFlags);
            jSONObject.put(Wfirr.spu(""), this.expiry);
            jSONObject.put(Wfirr.spu(""), this.poolSize);
            jSONObject.put(Wfirr.spu(""), this.minPoolSize);
            jSONObject.put(Wfirr.spu(""), this.defaultPriority);
            jSONObject.put("", this.cacheTtl);
            JSONObject limits = new JSONObject();
            for (Map.Entry<AdFormat, Integer> entry : this.typeLimits.entrySet()) {
                // Writes each format by its key field, the form fromJson turns back into a format
                // through fromKey.
                limits.put(entry.getKey().key, entry.getValue());
            }
            jSONObject.put(Wfirr.spu(""), limits);
            jSONObject.put(Wfirr.spu(""), this.strictMode);
            jSONObject.put(Wfirr.spu(""), this.syncEnabled);
            jSONObject.put(Wfirr.spu(""), this.connectTimeout);
            jSONObject.put(Wfirr.spu(""), this.readTimeout);
            jSONObject.put(Wfirr.spu(""), this.retryDelay);
            jSONObject.put(Wfirr.spu(""), this.maxDelay);
            jSONObject.put(Wfirr.spu(""), this.backoffStart);
            jSONObject.put(Wfirr.spu(""), this.fetchTimeout);
            jSONObject.put(Wfirr.spu(""), this.adLoadTimeout);
            jSONObject.put(Wfirr.spu(""), this.adShowTimeout);
            jSONObject.put(Wfirr.spu(""), this.bannerEnabled);
            jSONObject.put(Wfirr.spu(""), this.sessionTimeout);
            jSONObject.put(Wfirr.spu(""), this.autoRefresh);
            jSONObject.put(Wfirr.spu(""), this.sampleRate);
            jSONObject.put(Wfirr.spu(""), this.prefetchDelay);
            jSONObject.put(Wfirr.spu(""), this.interstitialEnabled);
            jSONObject.put(Wfirr.spu(""), this.rewardedEnabled);
            jSONObject.put(Wfirr.spu(""), this.maxRetries);
            jSONObject.put(Wfirr.spu(""), this.maxAttempts);
            jSONObject.put(Wfirr.spu(""), this.attemptLimit);
            JSONArray jSONArray = new JSONArray();
            for (Integer num : this.errorCodes) {
                jSONArray.put(num);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray);
            jSONObject.put(Wfirr.spu(""), this.bufferSize);
            // policy is dereferenced without a check, so a config with a null policy throws
            // NullPointerException, which the catch does not cover.
            DisplayPolicy displayPolicy = this.policy;
            jSONObject.put(Wfirr.spu(""), displayPolicy.frequency);
            jSONObject.put(Wfirr.spu(""), displayPolicy.interval);
            jSONObject.put(Wfirr.spu(""), displayPolicy.period);
            jSONObject.put(Wfirr.spu(""), displayPolicy.limit);
            JSONArray jSONArray2 = new JSONArray();
            for (String id : this.blockedIds) {
                jSONArray2.put(id);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray2);
            JSONArray jSONArray3 = new JSONArray();
            for (String id : this.allowedIds) {
                jSONArray3.put(id);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray3);
            JSONArray jSONArray4 = new JSONArray();
            for (String id : this.trackedIds) {
                jSONArray4.put(id);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray4);
            jSONObject.put("", this.lastUpdate);
            JSONArray jSONArray5 = new JSONArray();
            // Entries come out in the map's iteration order, not the order of the parsed array,
            // and duplicate names appear only once.
            for (JSONObject adapter : this.adapterConfigs.values()) {
                jSONArray5.put(adapter);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray5);
            JSONArray jSONArray6 = new JSONArray();
            for (Network network : this.primaryNetworks) {
                jSONArray6.put(network.name);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray6);
            JSONArray jSONArray7 = new JSONArray();
            for (Network network : this.fallbackNetworks) {
                jSONArray7.put(network.name);
            }
            jSONObject.put(Wfirr.spu(""), jSONArray7);
            // Null Integer fields are left out rather than written as null, so reading the output
            // again leaves them null.
            if (this.minImpressions != null) {
                jSONObject.put(Wfirr.spu(""), this.minImpressions);
            }
            if (this.bidTimeout != null) {
                jSONObject.put(Wfirr.spu(""), this.bidTimeout);
            }
            jSONObject.put(Wfirr.spu(""), this.networkTimeout);
            if (this.maxImpressions != null) {
                jSONObject.put(Wfirr.spu(""), this.maxImpressions);
            }
            if (this.minPlaytime != null) {
                jSONObject.put(Wfirr.spu(""), this.minPlaytime);
            }
            jSONObject.put(Wfirr.spu(""), this.refreshDelay);
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    public final JSONObject getAdapterConfig(String name) {
        return this.adapterConfigs.get(name);
    }

    public final boolean isEnabled(AdFormat format) {
        // Any format other than these three reports disabled.
        if (format == AdFormat.INTERSTITIAL) {
            return this.interstitialEnabled;
        }
        if (format == AdFormat.REWARDED) {
            return this.rewardedEnabled;
        }
        if (format == AdFormat.BANNER) {
            return this.bannerEnabled;
        }
        return false;
    }

    /** Returns the configured limit for the format, or the default priority if none is set. */
    public final int getTypeLimit(AdFormat format) {
        Integer num = this.typeLimits.get(format);
        // Example: with a limit of 2 stored for BANNER and defaultPriority 5, BANNER gives 2 and
        // INTERSTITIAL gives 5.
        return num != null ? num.intValue() : this.defaultPriority;
    }
}
