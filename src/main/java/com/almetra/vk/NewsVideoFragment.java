/*
 * Video list fed from the news endpoint with cursor paging. The first page is requested with no
 * cursor, each reply stores its next_from value, and the next older-page request sends that value
 * back.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

public class NewsVideoFragment extends BaseVideoListFragment<Video, VideoAdapter> {

    /**
     * Null before the first reply and whenever the server returns no cursor; getOldObjects then
     * returns null instead of a request.
     */
    String mNextFrom;

    @Override
    public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }

    @Override
    public Observable<List<Video>> getStartObjects() {
        return loadData(null);
    }

    @Override
    public Observable<List<Video>> getOldObjects() {
        return mNextFrom == null ? null : loadData(mNextFrom);
    }

    @Override
    public String nameOfFragment() {
        return getContext().getResources().getString(R.string.lilgtwuaqfcqqrc);
    }

    /**
     * doOnNext saves the cursor before map keeps only the items, so the cursor changes when a page
     * arrives, not when the request is built.
     */
    private Observable<List<Video>> loadData(String nextFrom){
        return App.getAppComponent().getApi().getNewsVideo(nextFrom).doOnNext(r ->
                mNextFrom = r.getResponse().getNextFrom())
                .map(r -> r.getResponse().getListResponse().getItems());
    }
}
