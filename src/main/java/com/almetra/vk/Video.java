/*
 * A video as read by Gson, passed between screens as a Parcelable. The Parcel constructor reads
 * title, description, duration, photo320, platform, player and then files, in the same order
 * writeToParcel writes them. files goes through Java serialization, and the six plain fields
 * through Parcel's own writers.
 */
package com.almetra.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("photo_320")
    private String photo320;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("player")
    private String player;
    @Expose
    @SerializedName("files")
    private ExtractedFilesHolder files;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getPhoto320() {
        return photo320;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlayer() {
        return player;
    }

    public ExtractedFilesHolder getFiles() {
        return files;
    }

    public Video(Parcel parcel) {
        title = parcel.readString();
        description = parcel.readString();
        duration = parcel.readInt();
        photo320 = parcel.readString();
        platform = parcel.readString();
        player = parcel.readString();
        // If files was null when written, readSerializable gives null back, so getFiles can return
        // null after a round trip.
        files = (ExtractedFilesHolder) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeString(photo320);
        dest.writeString(platform);
        dest.writeString(player);
        // Serializing files also carries its extractedFiles map, so extracted streams survive a
        // Video being passed between screens.
        dest.writeSerializable(files);
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {

        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
