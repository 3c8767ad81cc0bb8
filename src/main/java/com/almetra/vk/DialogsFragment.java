/*
 * Lists conversations with offset paging and makes sure their senders are in the shared users
 * cache before the page is emitted. Both loads go through loadData. Only the user lookup may fail
 * quietly; an error from the dialog request itself still reaches the subscriber.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

public class DialogsFragment extends BaseVideoListFragment<MessageReadState, DialogAdapter> {
    @Override public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }
    
    @Override public Observable<List<MessageReadState>> getStartObjects() {
        return loadData(0);
    }
    
    @Override public Observable<List<MessageReadState>> getOldObjects() {
        // The offset is the number of items already shown; for example, with 20 dialogs loaded,
        // the next request starts at offset 20. Before an adapter exists, this returns null.
        return adapter == null ? null :
               loadData(adapter.getItemCount());
    }
    
    @Override public String nameOfFragment() {
        return getContext().getResources().getString(R.string.vhqorfqudwavpbn);
    }
    
    @Override public boolean isHomeAsUp() {
        return true;
    }
    
    // Loads dialogs and fetches the users not yet cached before emitting them
    private Observable<List<MessageReadState>> loadData(int offset) {
        // Collects the user ids of dialogs whose message sender is missing from App.users. When
        // none are missing, it emits an empty ApiResponse instead of calling getPeer.
        // onErrorReturn covers only this lookup chain, so a failed getPeer still yields the
        // dialogs, just without caching the users.
        return App.getAppComponent().getApi().getDialog(offset).map(response -> response.getResponse().getItems()).flatMap(dialogs -> Observable.fromIterable(dialogs).filter(dialog -> App.users.get(dialog.getMessage().getUserId()) == null).map(dialog -> dialog.getMessage().getUserId()).toList().toObservable().flatMap(integers ->
            integers.size() > 0 ?
            App.getAppComponent().getApi().getPeer(integers) :
            Observable.just(new ApiResponse<UsersAndGroups>()))
                                                                                                                                .map(
                                                                                                                                        peerResponse -> {
                                                                                                                                            // Stores the fetched users and groups before the
                                                                                                                                            // dialogs are emitted, so adapters see cached names.
                                                                                                                                            App.setPeer(peerResponse.getResponse());
                                                                                                                                            return dialogs;
                                                                                                                                        })
                                                                                                                                .onErrorReturn(
                                                                                                                                        throwable -> dialogs));
    }
}
