/*
 * Pages through the signed-in user's friends or groups, whichever setGroup chose. The start load
 * and the older load share one request that differs only in offset: 0 for the first page, then the
 * adapter's current count. Each page received is passed to App.setUsers together with the group
 * flag.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

// The friends, or the groups, of the signed-in user; groups are cached under negative ids.
public class PeerListFragment extends BaseVideoListFragment<User, PeerAdapter> {

    private boolean group;

    @Override
    public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }

    @Override
    public Observable<List<User>> getStartObjects() {
        return loadData(0);
    }

    @Override
    public Observable<List<User>> getOldObjects() {
        // Before the adapter exists there is nothing to page from, so null is returned.
        return adapter == null ? null : loadData(adapter.getItemCount());
    }

    @Override
    public String nameOfFragment() {
        return getContext().getResources().getString(group ? R.string.title_groups : R.string.title_friends);
    }

    @Override
    public boolean isHomeAsUp() {
        return true;
    }

    private Observable<List<User>> loadData(int offset) {
        return (group ? App.getAppComponent().getApi().getGroups(offset) : App.getAppComponent().getApi().getFriends(offset))
                .map(response -> response.getResponse().getItems())
                .doOnNext(peers -> App.setUsers(peers, group));
    }

    /**
     * Call this before the first load: offsets come from the adapter's count, and after a switch
     * that count would still be for the other kind of list.
     */
    public void setGroup(boolean group) {
        this.group = group;
    }
}
