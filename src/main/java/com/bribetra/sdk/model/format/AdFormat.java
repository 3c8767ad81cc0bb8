/*
 * Ad formats with their text keys. fromKey scans the values for an exact, case-sensitive match and
 * throws IllegalStateException otherwise; "Banner" and null both throw.
 */
package com.bribetra.sdk.model.format;

public enum AdFormat {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    BANNER("banner");

    public final String key;

    AdFormat(String key) {
        this.key = key;
    }

    public static AdFormat fromKey(String key) {
        for (AdFormat format : values()) {
            if (format.key.equals(key)) return format;
        }
        throw new IllegalStateException("Unknown ad format: " + key);
    }
}
