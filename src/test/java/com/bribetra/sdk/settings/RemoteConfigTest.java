/*
 * Pins RemoteConfig's contract: with a null config the static getters fall back to fixed defaults,
 * and with a config they read its fields. The tests also cover format enabling and per-format
 * limits, which fall back to defaultPriority. fromJson throws JSONException for objects without
 * the fields it needs, and AdFormat.fromKey throws for an unknown key. toJson writes the set
 * fields without the policy.
 */
package com.bribetra.sdk.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bribetra.sdk.core.ads.display.policy.DisplayPolicy;
import com.bribetra.sdk.model.format.AdFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

public class RemoteConfigTest {

    @Test
    public void gettersGiveTheDefaultsWithoutAConfigAndItsFieldsWithOne() {
        // A null config gives the defaults: 1000, 8000, 3 and the list 1, 4, 7.
        assertEquals(1000, RemoteConfig.getFetchTimeout(null));
        assertEquals(8000, RemoteConfig.getAdShowTimeout(null));
        assertEquals(3, RemoteConfig.getMaxAttempts(null));
        assertEquals(Arrays.asList(1, 4, 7), RemoteConfig.getErrorCodes(null));
        RemoteConfig config = new RemoteConfig();
        config.fetchTimeout = 250;
        config.bufferSize = 9;
        assertEquals(250, RemoteConfig.getFetchTimeout(config));
        assertEquals(9, RemoteConfig.getBufferSize(config));
        // A fresh config has no error codes, so the default list applies only when the config is
        // null.
        assertTrue(RemoteConfig.getErrorCodes(config).isEmpty());
    }

    @Test
    public void flagsFollowTheConfigOrTheDefaultFlags() {
        // With no config, both default flags count as set.
        assertTrue(RemoteConfig.hasFlag(null, AdTypeFlag.DEFAULT_PRIMARY));
        assertTrue(RemoteConfig.hasFlag(null, AdTypeFlag.DEFAULT_SECONDARY));
        RemoteConfig config = new RemoteConfig();
        // With a mask, only the flags in that mask are set; here just DEFAULT_SECONDARY.
        config.adTypeFlags = AdTypeFlag.DEFAULT_SECONDARY.mask;
        assertFalse(RemoteConfig.hasFlag(config, AdTypeFlag.DEFAULT_PRIMARY));
        assertTrue(RemoteConfig.hasFlag(config, AdTypeFlag.DEFAULT_SECONDARY));
    }

    @Test
    public void formatsAreEnabledAndLimitedByTheirFields() {
        RemoteConfig config = new RemoteConfig();
        config.rewardedEnabled = true;
        // Each format has its own enabled field, so enabling rewarded leaves interstitial off.
        assertFalse(config.isEnabled(AdFormat.INTERSTITIAL));
        assertTrue(config.isEnabled(AdFormat.REWARDED));
        config.bannerEnabled = true;
        assertTrue(config.isEnabled(AdFormat.BANNER));
        config.defaultPriority = 2;
        config.typeLimits.put(AdFormat.INTERSTITIAL, 5);
        assertEquals(5, config.getTypeLimit(AdFormat.INTERSTITIAL));
        // A format with no entry in typeLimits falls back to defaultPriority, here 2.
        assertEquals(2, config.getTypeLimit(AdFormat.REWARDED));
    }

    @Test
    public void fromJsonReportsAJsonExceptionRatherThanAWrongConfig() {
        assertThrows(JSONException.class, () -> RemoteConfig.fromJson(new JSONObject()));
        // An object with a single unrelated entry also fails as a JSONException, as the empty
        // object does.
        assertThrows(JSONException.class, () -> RemoteConfig.fromJson(new JSONObject().put("", 5)));
    }

    @Test
    public void anUnknownFormatKeyThrowsWhatFromJsonSkips() {
        assertEquals(AdFormat.REWARDED, AdFormat.fromKey(AdFormat.REWARDED.key));
        // An unknown key such as "native" throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AdFormat.fromKey("native"));
    }

    @Test
    public void toJsonKeepsWhatTheHiddenKeysLeave() throws JSONException {
        RemoteConfig config = new RemoteConfig();
        config.policy = new DisplayPolicy(new JSONObject());
        config.refreshDelay = 30;
        JSONObject json = config.toJson();
        // The output holds one entry, the refresh delay of 30, and the policy does not appear in
        // it.
        assertEquals(1, json.length());
        assertEquals(30, json.getInt(""));
    }
}
