/*
 * Gson model of one page of a list response, mapped from the JSON keys count, items and next_from.
 * The item type is set by the caller's type parameter.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse<T> {

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("items")
    @Expose
    private List<T> items;

    @SerializedName("next_from")
    @Expose
    private String nextFrom;

    public int getCount() {
        return count;
    }

    public List<T> getItems() {
        return items;
    }

    public String getNextFrom() {
        return nextFrom;
    }
}
