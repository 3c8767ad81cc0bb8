/*
 * Video list for one peer's wall, paged by the offset in next, which grows by the count the server
 * returns in next_from. setPeer must be called before loading. A negative peer counts as a group,
 * so back navigation returns to the groups list, otherwise to friends.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import inryy.Wfirr;

import io.reactivex.Observable;

import java.util.List;

public class WallVideoFragment extends BaseVideoListFragment<Video, VideoAdapter> {

    int next;
    int peer;

    @Override
    public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }

    @Override
    public Observable<List<Video>> getStartObjects() {
        // Refresh resets the offset, so older pages continue from the first page again.
        next = 0;
        return loadData();
    }

    @Override
    public Observable<List<Video>> getOldObjects() {
        return loadData();
    }

    @Override
    public String nameOfFragment() {
        return  Wfirr.spu("");
    }

    @Override
    public boolean isHomeAsUp() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        if(peer<0){
            ((MainActivity2)getActivity()).initFragment(MainActivity2.GROUPS_FRAGMENT);
        } else {
            ((MainActivity2)getActivity()).initFragment(MainActivity2.FRIENDS_FRAGMENT);
        }
        return false;
    }

    private Observable<List<Video>> loadData(){
        return App.getAppComponent().getApi().getWall(peer, next)
                .doOnNext(r -> {
                    // Given next 0 and next_from "20", next becomes 20, while "0" leaves it as is;
                    // a null or non-numeric value makes parseInt throw, which subscribers receive
                    // as an error.
                    int nf =  Integer.parseInt(r.getResponse().getNextFrom());
                    if(nf!=0){
                        next += nf;
                    }
                })
                .map(r -> r.getResponse().getItems());
    }

    public void setPeer(int peer) {
        this.peer = peer;
    }
}
