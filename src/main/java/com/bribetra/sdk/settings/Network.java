package com.bribetra.sdk.settings;

/** An ad network, by its name in the configuration. */
public final class Network {
    public final String name;

    private Network(String name) {
        this.name = name;
    }

    public static Network fromName(String name) {
        return new Network(name);
    }
}
