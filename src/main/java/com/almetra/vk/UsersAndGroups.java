/*
 * Gson model for a response that carries a users list and a groups list, both deserialized into
 * User objects.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersAndGroups {
    @SerializedName("users")
    @Expose
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    /**
     * Null when the JSON has no "groups" field, because Gson leaves absent fields unset.
     */
    public List<User> getGroups() {
        return groups;
    }

    @SerializedName("groups")
    @Expose
    private List<User> groups;


}
