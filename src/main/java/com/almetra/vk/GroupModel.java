/*
 * Holds a group's data, filled either by Gson from JSON or from an Android Parcel. It extends
 * User, so the inherited fields are read and written first and the group fields follow. The Parcel
 * constructor and writeToParcel must handle the fields in the same order: four strings, then eight
 * ints. CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.almetra.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupModel extends User implements Parcelable {

    @Expose
    @SerializedName("screen_name")
    private String screenName;
    /**
     * The int flags keep whatever integer the JSON carries and are passed through unchanged; no
     * code here turns them into booleans.
     */
    @Expose
    @SerializedName("is_closed")
    private int isClosed;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("is_admin")
    private int isAdmin;
    @Expose
    @SerializedName("is_member")
    private int isMember;
    @Expose
    @SerializedName("deactivated")
    private String deactivated;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("members_count")
    private int membersCount;
    @Expose
    @SerializedName("member_status")
    private int memberStatus;
    @Expose
    @SerializedName("fixed_post")
    private int fixedPost;
    @Expose
    @SerializedName("can_message")
    private int canMessage;
    @Expose
    @SerializedName("can_see_all_posts")
    private int canSeeAllPosts;

    public String getScreenName() {
        return screenName;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public String getType() {
        return type;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getDeactivated() {
        return deactivated;
    }

    public void setDeactivated(String deactivated) {
        this.deactivated = deactivated;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getFixedPost() {
        return fixedPost;
    }

    public void setFixedPost(int fixedPost) {
        this.fixedPost = fixedPost;
    }

    public int getCanMessage() {
        return canMessage;

    }

    public int getCanSeeAllPosts() {
        return canSeeAllPosts;
    }

    public void setCanMessage(int canMessage) {
        this.canMessage = canMessage;
    }

    /**
     * The read order must mirror writeToParcel exactly. Parcel values have no names, so swapping
     * two reads of the same type silently assigns values to the wrong fields, and a type mismatch
     * corrupts every read after it.
     */
    public GroupModel(Parcel parcel) {
        // The superclass reads first because super.writeToParcel writes first; its fields sit at
        // the front of the stream.
        super(parcel);
        screenName = parcel.readString();
        type = parcel.readString();
        deactivated = parcel.readString();
        description = parcel.readString();
        isClosed = parcel.readInt();
        isAdmin = parcel.readInt();
        isMember = parcel.readInt();
        membersCount = parcel.readInt();
        memberStatus = parcel.readInt();
        fixedPost = parcel.readInt();
        canMessage = parcel.readInt();
        canSeeAllPosts = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass output is written before the group fields so the constructor can hand the
        // same Parcel to super(parcel) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(screenName);
        dest.writeString(type);
        dest.writeString(deactivated);
        dest.writeString(description);
        dest.writeInt(isClosed);
        dest.writeInt(isAdmin);
        dest.writeInt(isMember);
        dest.writeInt(membersCount);
        dest.writeInt(memberStatus);
        dest.writeInt(fixedPost);
        dest.writeInt(canMessage);
        dest.writeInt(canSeeAllPosts);
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal GroupModel objects;
     * newArray only allocates an array of the requested size.
     */
    public static final Parcelable.Creator<GroupModel> CREATOR = new Parcelable.Creator<GroupModel>() {

        @Override
        public GroupModel createFromParcel(Parcel source) {
            return new GroupModel(source);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };
}
