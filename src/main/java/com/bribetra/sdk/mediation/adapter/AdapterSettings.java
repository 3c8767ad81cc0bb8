package com.bribetra.sdk.mediation.adapter;

import org.json.JSONObject;

/** The settings of one mediation adapter, as configured. */
public class AdapterSettings {
    public final JSONObject json;

    public AdapterSettings(JSONObject json) {
        this.json = json;
    }
}
