/*
 * Gson-mapped attachment: a type string and an optional nested video, exposed read-only.
 */
package com.almetra.vk;

import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("type")
    private String type;
    @SerializedName("video")
    private Video video;

    public String getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }
}
