package com.bribetra.sdk.core.ads.display.policy;

import org.json.JSONObject;

/** How often ads may be shown: every frequency-th chance, interval ms apart, at most limit in each period ms. */
public class DisplayPolicy {
    public int frequency;
    public long interval;
    public long period;
    public int limit;

    public DisplayPolicy(JSONObject json) {
        frequency = json.optInt("frequency");
        interval = json.optLong("interval");
        period = json.optLong("period");
        limit = json.optInt("limit");
    }
}
