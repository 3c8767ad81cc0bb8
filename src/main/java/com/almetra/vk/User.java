/*
 * A user or group as read by Gson, which can also be passed between screens as a Parcelable. Gson
 * fills the fields by their serialized names, and the Parcel constructor and writeToParcel copy
 * all six of them.
 */
package com.almetra.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("photo_100")
    private String photo100;
    @Expose
    @SerializedName("photo_200")
    private String photo200;

    public int getId() {
        return id;
    }

    /**
     * This is the only setter; it lets the id be replaced after parsing.
     */
    public void setUserId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhoto100() {
        return photo100;
    }

    public String getPhoto200() {
        return photo200;
    }

    /**
     * The fields are read in the exact order writeToParcel writes them (id, first name, last name,
     * name, photo100, photo200). A new field must be added at the same place in both methods, or
     * every value after it is misread.
     */
    public User(Parcel parcel) {
        id = parcel.readInt();
        firstName = parcel.readString();
        lastName = parcel.readString();
        name = parcel.readString();
        photo100 = parcel.readString();
        photo200 = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(name);
        dest.writeString(photo100);
        dest.writeString(photo200);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
