/*
 * Lists the videos returned by getFave with offset paging. The first load starts at 0, and each
 * older-page load starts at the adapter's current item count, so 30 shown videos lead to a request
 * at offset 30. getOldObjects returns null until an adapter exists. MainActivity2 shows this
 * fragment for BOOKMARKS_FRAGMENT.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

public class FavesFragment extends BaseVideoListFragment<Video, VideoAdapter> {
    @Override public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }
    
    @Override public Observable<List<Video>> getStartObjects() {
        return App.getAppComponent().getApi().getFave(0).map(response -> response.getResponse().getItems());
    }
    
    @Override public Observable<List<Video>> getOldObjects() {
        return adapter == null ? null : App.getAppComponent().getApi().getFave(adapter.getItemCount()).map(
                response -> response.getResponse().getItems());
    }
    
    @Override public String nameOfFragment() {
        return getContext().getResources().getString(R.string.hxqgwfzqgcqmkmx);
    }
    
    @Override public boolean isHomeAsUp() {
        return true;
    }
}
