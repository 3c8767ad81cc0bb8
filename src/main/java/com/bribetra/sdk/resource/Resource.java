/*
 * Models an item tied to an ad, holding a config, a persistent flag and a string-to-string value
 * map, while each subclass supplies its key, URL and detail and may replace the host. toJson
 * writes the config id, the flag, the host, the key, the URL and detail when present, and every
 * stored value. The nested JsonResource builds an instance from a JSON object, reading host, key,
 * an optional URL and detail, and a nested values object. Equality and hashing use the key alone.
 */
package com.bribetra.sdk.resource;

import com.bribetra.sdk.model.ad.Ad;

import inryy.Wfirr;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Resource {
    public Ad source;
    public ResourceConfig config;
    private Map<String, String> values;
    public boolean persistent;

    /**
     * Builds a resource from JSON instead of from a live ad, so it overrides getHost with the
     * stored host rather than reading the source ad. The URL is kept as text and parsed again on
     * each getUrl call.
     */
    private static final class JsonResource extends Resource {
        private String host = null;
        private String key = null;
        private boolean urlPresent = false;
        private String url = null;
        private boolean detailPresent = false;
        private String detail = null;

        public JsonResource(Ad ad, ResourceConfig config, boolean persistent, JSONObject jSONObject) throws JSONException {
            super(ad, config, persistent);
            // getString throws JSONException when the field is missing, so host and key are
            // required, while URL and detail are read only after has() confirms them.
            this.host = jSONObject.getString(Wfirr.spu(""));
            this.key = jSONObject.getString(Wfirr.spu(""));
            if (jSONObject.has("")) {
                this.urlPresent = true;
                this.url = jSONObject.getString("");
            }
            if (jSONObject.has(Wfirr.spu(""))) {
                this.detailPresent = true;
                this.detail = jSONObject.getString(Wfirr.spu(""));
            }
            // The values object is required too, and each of its entries goes through putValue, so
            // a key repeated later by a subclass would overwrite it.
            JSONObject valuesJson = jSONObject.getJSONObject(Wfirr.spu(""));
            Iterator<String> keys = valuesJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                putValue(next, valuesJson.getString(next));
            }
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final String getKey() {
            return this.key;
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final boolean hasDetail() {
            return this.detailPresent;
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final String getDetail() {
            return this.detail;
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final boolean hasUrl() {
            return this.urlPresent;
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final URL getUrl() throws MalformedURLException {
            // With no stored URL this returns null; a stored string that is not a valid URL throws
            // MalformedURLException to the caller.
            if (this.url == null) {
                return null;
            }
            return new URL(this.url);
        }

        @Override // com.bribetra.sdk.resource.Resource
        public final String getHost() {
            return this.host;
        }
    }

    public abstract String getDetail();

    /**
     * Default host comes from the source ad, so a resource built with a null ad throws
     * NullPointerException here unless a subclass overrides it.
     */
    public String getHost() {
        return this.source.host;
    }

    public abstract String getKey();

    public abstract URL getUrl() throws MalformedURLException;

    public abstract boolean hasDetail();

    public abstract boolean hasUrl();

    public Resource(Ad ad, ResourceConfig config, boolean persistent) {
        this.source = null;
        this.config = null;
        // Each instance gets its own empty map; the constructor never copies values from
        // elsewhere.
        this.values = new HashMap();
        this.persistent = false;
        this.source = ad;
        this.config = config;
        this.persistent = persistent;
    }

    public final String getValue(String key) {
        return this.values.get(key);
    }

    public final void putValue(String key, String value) {
        // A second put under the same key replaces the earlier value, including one written by
        // putValues.
        this.values.put(key, value);
    }

    /** Stores the list as a JSON array string under the given key. */
    public final void putValues(String key, List<String> list) {
        JSONArray jSONArray = new JSONArray();
        for (String value : list) {
            jSONArray.put(value);
        }
        // Example: the list a, b is stored as the single string ["a","b"], which getValues parses
        // back.
        this.values.put(key, jSONArray.toString());
    }

    /** Reads a list stored by putValues; returns an empty list if missing or malformed. */
    public final List<String> getValues(String key) {
        ArrayList arrayList = new ArrayList();
        String stored = this.values.get(key);
        if (stored != null) {
            try {
                // Text that is not a JSON array throws here and the catch returns the empty list,
                // as it also does when the key was never set.
                JSONArray jSONArray = new JSONArray(stored);
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(jSONArray.getString(i));
                }
            } catch (JSONException unused) {
            }
        }
        return arrayList;
    }

    @Override
    public boolean equals(Object obj) {
        // Two resources with the same key are equal even if their subclass, ad or config differ; a
        // null key from getKey throws NullPointerException.
        return obj != null && (obj == this || ((obj instanceof Resource) ? getKey().equals(((Resource) obj).getKey()) : false));
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // config is dereferenced without a check, so toJson requires a non-null config.
        jSONObject.put(Wfirr.spu(""), this.config.id);
        jSONObject.put(Wfirr.spu(""), this.persistent);
        jSONObject.put(Wfirr.spu(""), getHost());
        jSONObject.put(Wfirr.spu(""), getKey());
        if (hasUrl()) {
            try {
                // If the URL cannot be parsed, the exception is swallowed and the URL field is
                // left out while the rest is still written.
                jSONObject.put("", getUrl());
            } catch (MalformedURLException unused) {
            }
        }
        if (hasDetail()) {
            jSONObject.put(Wfirr.spu(""), getDetail());
        }
        // Values are copied into a new map before being written into their own nested object.
        HashMap<String, String> hashMap = new HashMap<>(this.values);
        JSONObject valuesJson = new JSONObject();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            valuesJson.put(entry.getKey(), entry.getValue());
        }
        jSONObject.put(Wfirr.spu(""), valuesJson);
        return jSONObject;
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, so equal resources always share a hash code.
        return getKey().hashCode();
    }
}
