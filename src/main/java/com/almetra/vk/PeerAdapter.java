/*
 * Lists users or groups with a name and photo. Tapping a row opens a dialog built from
 * R.array.peer_actions, and the chosen item puts the peer's id into the hosting MainActivity2's
 * intent and opens the peer-video or wall-video fragment there.
 */
package com.almetra.vk;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoTool;

import java.util.List;

public class PeerAdapter extends BaseListAdapter<User, PeerAdapter.PeerHolder> {

    public PeerAdapter(Context context, List<User> dataList) {
        super(context, dataList);
    }

    @Override
    public int getContainerLayout() {
        return R.layout.item_peer;
    }

    @Override
    public PeerHolder onCreateViewHolderLV(View view) {
        return new PeerHolder(view);
    }

    class PeerHolder extends BaseViewHolder<User> implements View.OnClickListener {
        ImageView peerPhoto;
        TextView peerName;
        User peer;

        public PeerHolder(View itemView) {
            super(itemView);
            peerPhoto = itemView.findViewById(R.id.peer_photo);
            peerName = itemView.findViewById(R.id.peer_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindHolder(User item) {
            peer = item;
            // A null name falls back to the first and last names joined by a space, e.g.
            // first_name A and last_name B show as "A B".
            peerName.setText(item.getName() == null ? item.getFirstName() + " " + item.getLastName() : item.getName());
            PicassoTool.load(getContext(), item.getPhoto100(), peerPhoto);
        }

        // Offers the peer's videos or wall videos, opened the way a dialog is.
        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(context).setItems(R.array.peer_actions, (dialog, which) -> {
                // The cast requires the adapter's context to be MainActivity2; any other context
                // throws ClassCastException.
                MainActivity2 activity = (MainActivity2) context;
                // The id travels in the activity's intent extras rather than in fragment
                // arguments, so it stays there until the next tap overwrites it.
                activity.getIntent().putExtra("", peer.getId());
                // Item 0 opens the peer's videos; any other item opens the wall videos.
                activity.initFragment(which == 0 ? MainActivity2.PEER_VIDEO_FRAGMENT : MainActivity2.WALL_VIDEO_FRAGMENT);
            }).show();
        }
    }
}
