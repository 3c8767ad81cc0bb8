/*
 * A Gson model of the news-video answer: one page of videos, plus the nextFrom cursor to pass to
 * getNewsVideo for the following page.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsVideoResponse {

    @SerializedName("nextFrom")
    @Expose
    private String nextFrom;

    @SerializedName("video")
    @Expose
    private PagedResponse<Video> listResponse;

    public PagedResponse<Video> getListResponse() {
        return listResponse;
    }

    public String getNextFrom() {
        return nextFrom;
    }
}
