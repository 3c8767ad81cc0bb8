/*
 * Bit flags: primary is mask 1 and secondary is mask 2, so the two combined with OR give 3.
 */
package com.bribetra.sdk.settings;

public enum AdTypeFlag {
    DEFAULT_PRIMARY(1),
    DEFAULT_SECONDARY(1 << 1);

    public final int mask;

    AdTypeFlag(int mask) {
        this.mask = mask;
    }
}
