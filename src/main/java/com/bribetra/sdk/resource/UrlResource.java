/*
 * Wraps an already parsed URL as a resource whose key comes from the URL's last path segment and
 * that never has a detail.
 */
package com.bribetra.sdk.resource;

import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.util.HashUtils;

import inryy.Wfirr;

import java.net.URL;

public class UrlResource extends Resource {
    private URL url;

    public UrlResource(Ad ad, ResourceConfig config, boolean persistent, URL url) {
        super(ad, config, persistent);
        this.url = url;
    }

    /** Key is the first six characters of a hash of the URL's last path segment. */
    @Override // com.bribetra.sdk.resource.Resource
    public final String getKey() {
        String url = this.url.toString();
        // Example: for a URL ending in /img/b.png the text after the last slash is b.png, which is
        // hashed and cut to six characters. Two URLs that end in the same segment get the same key
        // and so compare equal.
        return HashUtils.hash(Wfirr.spu(""), url.substring(url.lastIndexOf('/') + 1)).substring(0, 6);
    }

    @Override // com.bribetra.sdk.resource.Resource
    public final boolean hasDetail() {
        return false;
    }

    @Override // com.bribetra.sdk.resource.Resource
    public final String getDetail() {
        return null;
    }

    @Override // com.bribetra.sdk.resource.Resource
    public final boolean hasUrl() {
        return true;
    }

    @Override // com.bribetra.sdk.resource.Resource
    public final URL getUrl() {
        return this.url;
    }
}
