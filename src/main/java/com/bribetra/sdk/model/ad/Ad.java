package com.bribetra.sdk.model.ad;

public class Ad {
    /** The host that serves the ad and its resources. */
    public String host;
}
