/*
 * Tests the shared behaviour of Resource, storing and reading values and its key-based equality,
 * through an anonymous subclass whose only meaningful member is its key. It also checks
 * UrlResource's URL accessors, that HashUtils gives the MD5 digest of "abc", and that
 * UrlResource's getKey throws.
 */
package com.bribetra.sdk.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bribetra.sdk.model.ad.Ad;
import com.bribetra.sdk.util.HashUtils;

import org.junit.Test;

import java.net.URL;
import java.util.Arrays;

public class ResourceTest {

    private static Resource keyed(String key) {
        // The abstract members are filled with fixed answers; only getKey varies.
        return new Resource(new Ad(), new ResourceConfig(), false) {
            public String getDetail() {
                return null;
            }

            public String getKey() {
                return key;
            }

            public URL getUrl() {
                return null;
            }

            public boolean hasDetail() {
                return false;
            }

            public boolean hasUrl() {
                return false;
            }
        };
    }

    @Test
    public void valuesRoundTripAndAMalformedListReadsAsEmpty() {
        Resource resource = keyed("a");
        resource.putValue("name", "banner");
        resource.putValues("ids", Arrays.asList("1", "2"));
        // The value is stored as a string that opens a JSON list without closing it, so getValues
        // cannot read it as a list.
        resource.putValue("broken", "[\"1\",");
        assertEquals("banner", resource.getValue("name"));
        assertEquals(Arrays.asList("1", "2"), resource.getValues("ids"));
        // A value that fails to read as a list comes back as an empty list rather than an
        // exception.
        assertTrue(resource.getValues("broken").isEmpty());
        // An absent name also gives an empty list, not null.
        assertTrue(resource.getValues("missing").isEmpty());
    }

    @Test
    public void equalityFollowsTheKey() {
        assertEquals(keyed("a"), keyed("a"));
        // Equal keys give equal hash codes, as equals based on the key requires.
        assertEquals(keyed("a").hashCode(), keyed("a").hashCode());
        assertNotEquals(keyed("a"), keyed("b"));
        // Comparing with null gives false rather than throwing.
        assertNotEquals(keyed("a"), null);
    }

    @Test
    public void aUrlResourceKeepsItsUrlAndHashesWithTheHiddenAlgorithm() throws Exception {
        URL url = new URL("http://127.0.0.1/ads/banner.png");
        UrlResource resource = new UrlResource(new Ad(), new ResourceConfig(), true, url);
        assertEquals(url, resource.getUrl());
        assertTrue(resource.hasUrl());
        // The expected value is the well-known MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hash("MD5", "abc"));
        // For this UrlResource, getKey throws IllegalStateException.
        assertThrows(IllegalStateException.class, resource::getKey);
    }
}
