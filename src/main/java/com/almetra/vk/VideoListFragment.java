/*
 * Video list for one owner id, peer. It plugs paging and navigation rules into
 * BaseVideoListFragment. The first page loads from offset 0, and later pages use the adapter's
 * item count as the offset. Peer 0 stands for the user's own list, while a nonzero peer changes
 * the title, shows the up arrow and decides the back target.
 */
package com.almetra.vk;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;

import java.util.List;

public class VideoListFragment extends BaseVideoListFragment<Video, VideoAdapter> {

    private int peer;

    @Override
    public SwipyRefreshLayoutDirection getSwipeDirection() {
        return SwipyRefreshLayoutDirection.BOTH;
    }

    @Override
    public Observable<List<Video>> getStartObjects() {
        // Only the items list is taken from the API response wrapper.
        return App.getAppComponent().getApi().getVideo(peer, 0)
                .map(response -> response.getResponse().getItems());
    }

    @Override
    public Observable<List<Video>> getOldObjects() {
        // With 20 items already shown the next request starts at offset 20. Before an adapter
        // exists the method returns null instead of an Observable.
        return adapter == null ? null : App.getAppComponent().getApi().getVideo(peer, adapter.getItemCount())
                .map(response -> response.getResponse().getItems());
    }

    @Override
    public String nameOfFragment() {
        // The peer title is used only when peer is nonzero and differs from the stored current
        // user, so opening one's own id still shows the "my videos" title.
        return peer != PrefStore.with(getContext()).getCurrUser() && peer != 0 ?
                getResources().getString(R.string.title_peer_videos)
                : getContext().getResources().getString(R.string.title_my_videos);
    }

    @Override
    public boolean isHomeAsUp() {
        return peer != 0;
    }

    @Override
    public boolean onBackPressed() {
        // Peer 0 returns true and leaves back handling to the caller. A negative peer goes back to
        // the groups section and a positive one to the friends section, and false is returned
        // after switching.
        if (peer == 0)
            return true;
        else {
            if (peer < 0)
                ((MainActivity2) getActivity()).initFragment(MainActivity2.GROUPS_FRAGMENT);
            else
                ((MainActivity2) getActivity()).initFragment(MainActivity2.FRIENDS_FRAGMENT);
            return false;
        }
    }

    /**
     * The peer must be set before the list loads, because the loading methods read it directly.
     */
    public void setPeer(int peer) {
        this.peer = peer;
    }
}
