/*
 * Wraps the Retrofit ApiVk with one method per request. Each method puts its own name/value pairs
 * over a copy of the default params and calls one endpoint, often the generic method path with the
 * API method name filled in. Sign-in is separate: it sends no defaults, goes to the sign-in host's
 * token path, and turns an error body into a TokenResponse, so both outcomes reach the caller as
 * values.
 */
package com.almetra.vk;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VkApiClient {

    /**
     * Paths are relative to the API base URL. The {method} path lets one declaration serve every
     * method whose answer has the same shape.
     */
    public interface ApiVk {
        @GET("method/users.get")
        Observable<ApiResponse<List<User>>> getUsers(@QueryMap Map<String, String> params);

        @GET("method/{method}")
        Observable<ApiResponse<PagedResponse<Video>>> getVideos(@Path("method") String method, @QueryMap Map<String, String> params);

        @GET("method/{method}")
        Observable<ApiResponse<PagedResponse<User>>> getPeers(@Path("method") String method, @QueryMap Map<String, String> params);

        @GET("method/execute.getNewsVideo")
        Observable<ApiResponse<NewsVideoResponse>> getNewsVideo(@QueryMap Map<String, String> params);

        @GET("method/messages.getDialogs")
        Observable<ApiResponse<PagedResponse<MessageReadState>>> getDialogs(@QueryMap Map<String, String> params);

        @GET("method/execute.getPeers")
        Observable<ApiResponse<UsersAndGroups>> getUsersAndGroups(@QueryMap Map<String, String> params);

        @GET
        Observable<Response<TokenResponse>> getToken(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * Sent as fields, so users come back with both photo sizes that User reads.
     */
    private static final String PHOTO_FIELDS = "photo_100,photo_200";

    private final ApiVk api;
    /**
     * This is the module's shared map; params() copies it, so the pairs of one call never leak
     * into another.
     */
    private final LinkedHashMap<String, String> defParams;
    private final String oauthBase;

    public VkApiClient(ApiVk api, LinkedHashMap<String, String> defParams, String oauthBase) {
        this.api = api;
        this.defParams = defParams;
        this.oauthBase = oauthBase;
    }

    // The default params plus the given name/value pairs; a null value is left out.
    private Map<String, String> params(Object... pairs) {
        // The copy keeps the defaults' order and the pairs are appended after them; a pair whose
        // name already exists replaces that default. E.g. defaults access_token and v with
        // ("offset", 20) give access_token, v, offset=20.
        Map<String, String> params = new LinkedHashMap<>(defParams);
        // pairs must alternate name and value and have an even count; an odd count throws
        // ArrayIndexOutOfBoundsException at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            // Values become text through String.valueOf, so an int such as -5 is sent as "-5".
            if (pairs[i + 1] != null) params.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return params;
    }

    public Observable<ApiResponse<List<User>>> getMe() {
        return api.getUsers(params("fields", PHOTO_FIELDS));
    }

    /** The videos of the owner (a user, or a group by its negative id); 0 is the signed-in user. */
    public Observable<ApiResponse<PagedResponse<Video>>> getVideo(int owner, int offset) {
        // Mapping 0 to null drops owner_id from the query; e.g. getVideo(0, 40) sends only the
        // defaults and offset=40.
        return api.getVideos("video.get", params("owner_id", owner == 0 ? null : owner, "offset", offset));
    }

    /** The videos of the owner's wall posts from the given post on; next_from is the number of posts read. */
    public Observable<ApiResponse<PagedResponse<Video>>> getWall(int owner, int offset) {
        // Unlike getVideo, an owner of 0 is sent as owner_id=0.
        return api.getVideos("execute.getWallVideo", params("owner_id", owner, "offset", offset));
    }

    public Observable<ApiResponse<NewsVideoResponse>> getNewsVideo(String nextFrom) {
        // A null nextFrom leaves next_from out of the query.
        return api.getNewsVideo(params("next_from", nextFrom));
    }

    public Observable<ApiResponse<PagedResponse<Video>>> searchVideo(String query, int offset) {
        return api.getVideos("video.search", params("q", query, "offset", offset));
    }

    public Observable<ApiResponse<PagedResponse<Video>>> getFave(int offset) {
        return api.getVideos("fave.getVideos", params("offset", offset));
    }

    public Observable<ApiResponse<PagedResponse<User>>> getFriends(int offset) {
        return api.getPeers("friends.get", params("fields", PHOTO_FIELDS, "offset", offset));
    }

    public Observable<ApiResponse<PagedResponse<User>>> getGroups(int offset) {
        return api.getPeers("groups.get", params("extended", 1, "offset", offset));
    }

    public Observable<ApiResponse<PagedResponse<MessageReadState>>> getDialog(int offset) {
        return api.getDialogs(params("offset", offset));
    }

    /** Users by their ids and groups by their negative ids. */
    public Observable<ApiResponse<UsersAndGroups>> getPeer(List<Integer> ids) {
        // The ids are joined with commas, e.g. [5, -7] becomes "5,-7".
        return api.getUsersAndGroups(params("peer_ids", TextUtils.join(",", ids), "fields", PHOTO_FIELDS));
    }

    /** The videos sent in the dialog with the peer, from nextFrom on (null: the newest). */
    public Observable<ApiResponse<PagedResponse<Video>>> getDialogAttachments(int peer, String nextFrom) {
        // A null nextFrom drops start_from from the query.
        return api.getVideos("execute.getDialogVideo", params("peer_id", peer, "start_from", nextFrom));
    }

    /** Signs in with a password; an answer without a token carries the service's error. */
    public Observable<TokenResponse> login(String username, String password) {
        // This is a fresh map rather than params(), so the token request carries no access_token
        // from the defaults.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("grant_type", "password");
        params.put("username", username);
        params.put("password", password);
        params.put("v", NetworkModule.API_VERSION);
        // For a non-2xx status, Retrofit's body() is null, so the error body is parsed by Gson
        // into the same type. "token" is appended directly to oauthBase, so the base must end with
        // a slash, as the default does.
        return api.getToken(oauthBase + "token", params).map(response -> response.isSuccessful() ? response.body()
                : new Gson().fromJson(response.errorBody().charStream(), TokenResponse.class));
    }
}
