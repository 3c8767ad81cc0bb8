/*
 * A Gson model of a video's playable sources: an external link, direct MP4 URLs at four heights,
 * and a map from quality name to stream URL that is set through setExtractedFiles. It is
 * Serializable so that Video can write it into a Parcel with writeSerializable.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ExtractedFilesHolder implements Serializable {

    @Expose
    @SerializedName("external")
    private String external;
    @Expose
    @SerializedName("mp4_240")
    private String mp4_240;
    @Expose
    @SerializedName("mp4_360")
    private String mp4_360;
    @Expose
    @SerializedName("mp4_480")
    private String mp4_480;
    @Expose
    @SerializedName("mp4_720")
    private String mp4_720;

    // quality name -> stream URL, filled from the files above or by an extractor
    private LinkedHashMap<String, String> extractedFiles;

    public String getExternal() {
        return external;
    }

    public String getMp4_240() {
        return mp4_240;
    }

    public String getMp4_360() {
        return mp4_360;
    }

    public String getMp4_480() {
        return mp4_480;
    }

    public String getMp4_720() {
        return mp4_720;
    }

    public LinkedHashMap<String, String> getExtractedFiles() {
        return extractedFiles;
    }

    /**
     * LinkedHashMap keeps the order in which entries were put, so anything that lists the
     * qualities sees them in that order.
     */
    public void setExtractedFiles(LinkedHashMap<String, String> extractedFiles) {
        this.extractedFiles = extractedFiles;
    }
}
