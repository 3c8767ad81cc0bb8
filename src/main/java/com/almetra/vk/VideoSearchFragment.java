/*
 * A video search list. Nothing loads until a query is submitted through the menu's SearchView.
 * Then the first page is requested at offset 0 and older pages at the adapter's current count, and
 * each answer is mapped to its page's items.
 */
package com.almetra.vk;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

public class VideoSearchFragment extends BaseVideoListFragment<Video, VideoAdapter> implements SearchView.OnQueryTextListener {

    String query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With no query yet nothing is loading, so the progress bar from the base view is hidden.
        if (query == null) progressBar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // The query is stored before the reload so that the loads below use the new text.
        query = text;
        needShowProgress();
        updateVideo();
        // Returning true tells SearchView the submit has been handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Returning false leaves each keystroke to SearchView's default; a search runs only on
        // submit.
        return false;
    }

    @Override
    public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }

    @Override
    public Observable<List<Video>> getStartObjects() {
        // null here means there is no query yet and nothing to load.
        return query == null ? null : App.getAppComponent().getApi().searchVideo(query, 0)
                .map(response -> response.getResponse().getItems());
    }

    @Override
    public Observable<List<Video>> getOldObjects() {
        // Older pages reuse the stored query with the adapter's count as the offset.
        return adapter == null ? null : App.getAppComponent().getApi().searchVideo(query, adapter.getItemCount())
                .map(response -> response.getResponse().getItems());
    }

    @Override
    public String nameOfFragment() {
        return getContext().getResources().getString(R.string.title_search);
    }
}
