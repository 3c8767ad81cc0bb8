/*
 * Shows the preview image of the Video passed in the hosting activity's intent under "video"; the
 * play control calls VideoActivity.tryPlay.
 */
package com.almetra.vk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoTool;

// The preview in the player box: the video's picture and a play control.
public class VideoDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        // The activity's intent must carry the video extra; without it video is null and
        // getPhoto320 throws NullPointerException.
        Video video = getActivity().getIntent().getParcelableExtra("video");
        PicassoTool.load(getContext(), video.getPhoto320(), view.findViewById(R.id.video_preview));
        // The cast requires the fragment to be hosted by VideoActivity.
        view.findViewById(R.id.video_play).setOnClickListener(v -> ((VideoActivity) getActivity()).tryPlay());
        return view;
    }
}
