/*
 * A Gson model of the sign-in answer: the access token and user id on success, or an error
 * description with the token left null, which is the case LoginActivity tests for.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
