/*
 * Lists the videos attached to one conversation and pages through them with a cursor taken from
 * each response. loadData stores the response's next-from value in nextFrom, and getOldObjects
 * passes it back to request the following page. While nextFrom is null, no older page is
 * requested. The peer must be set through setPeer before loading, and it also selects the title
 * from the cached users map.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import strings.StringDecoder;

import io.reactivex.Observable;

import java.util.List;

public class DialogAttachmentsFragment extends BaseVideoListFragment<Video, VideoAdapter> {
    int peer;
    String nextFrom = null;
    
    @Override public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }
    
    @Override public Observable<List<Video>> getStartObjects() {
        return loadData(null);
    }
    
    @Override public Observable<List<Video>> getOldObjects() {
        return nextFrom == null ? null : loadData(nextFrom);
    }
    
    /**
     * Uses the user's name if present, otherwise first and last name joined by a decoded
     * separator, and falls back to a string resource when the peer is not cached.
     */
    @Override public String nameOfFragment() {
        User user = App.users.get(peer);
        return user != null ? (user.getName() == null ? (user.getFirstName() + StringDecoder.decode("") + user.getLastName()) :
                               user.getName()) : getResources().getString(R.string.jmdcttgxddpukme);
    }
    
    @Override public boolean isHomeAsUp() {
        return true;
    }
    
    /**
     * Returning false tells MainActivity2.onBackPressed to skip its exit logic, so back leads to
     * the message list instead.
     */
    @Override public boolean onBackPressed() {
        ((MainActivity2)getActivity()).initFragment(MainActivity2.MESSAGE_FRAGMENT);
        return false;
    }
    
    private Observable<List<Video>> loadData(final String next) {
        return App.getAppComponent().getApi().getDialogAttachments(peer, next).flatMap(
                response -> {
                    // Set as a side effect of every response, including the start load, so a
                    // refresh resets the paging cursor.
                    nextFrom = response.getResponse().getNextFrom();
                    return Observable.fromIterable(response.getResponse().getItems());
                }).toList().toObservable();
    }
    
    public void setPeer(int peer) {
        this.peer = peer;
    }
}
