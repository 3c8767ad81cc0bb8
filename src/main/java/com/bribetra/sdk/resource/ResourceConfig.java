/*
 * Holds a single mutable int id, which is 0 until it is assigned.
 */
package com.bribetra.sdk.resource;

public class ResourceConfig {
    public int id;
}
