/*
 * Static one-shot requests that unwrap the API reply to a bare video list: a peer's videos
 * starting at offset 0, and the first page of the news feed.
 */
package com.almetra.vk;

import io.reactivex.Observable;

import java.util.List;

public class VideoRequests {

    public static Observable<List<Video>> getMyVideo(int peer_id){
        return App.getAppComponent().getApi().getVideo(peer_id, 0)
                .map(r -> r.getResponse().getItems());
    }

    public static Observable<List<Video>> getNewsVideo(){
        return App.getAppComponent().getApi().getNewsVideo(null)
                .map(r -> r.getResponse().getListResponse().getItems());
    }
}
