/*
 * Retained fragment that owns one SimpleExoPlayer with adaptive track selection. The player is
 * built once in onCreate and attached to the player view each time the view is created. setRes
 * loads a new URI into the same player and keeps the playback position; setUrl only stores the
 * field, which onCreate passes to setRes. stopPlayer releases the player.
 */
package com.almetra.vk;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import decoder.StringDecoder;

public class VideoPlayerFragment extends Fragment {

    @BindView(R.id.player_view)
    SimpleExoPlayerView playerView;
    Unbinder unbinder;

    SimpleExoPlayer player;
    /**
     * onCreate loads this value, so setUrl affects the first source only when it is called before
     * onCreate.
     */
    String url = StringDecoder.decode("");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the player across configuration changes; onCreateView then
        // reattaches it to the new view.
        setRetainInstance(true);
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter feeds the adaptive choice of video track quality.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // The application context keeps the player from holding a reference to the activity.
        player = ExoPlayerFactory.newSimpleInstance(getActivity().getApplicationContext(), trackSelector);
        setRes(url);
        player.setPlayWhenReady(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreate always runs before onCreateView, so player is already built here.
        playerView.setPlayer(player);
        return view;
    }

    /**
     * After release, the player cannot be prepared again, so setRes would then act on a released
     * player.
     */
    public void stopPlayer(){
        player.release();
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setRes(String res) {
        // The position is read before prepare because a new source starts from zero. For example,
        // switching at 30000 ms seeks the new source to 30000, while a position of 0 skips the
        // seek.
        long pos = player.getCurrentPosition();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                Util.getUserAgent(getActivity(), "yourApplicationName"), new DefaultBandwidthMeter());
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two nulls are the event handler and listener, so load events from this source are
        // not reported.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(res), dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        if (pos != 0) player.seekTo(pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding is released here; the player outlives the view and is freed only
        // by stopPlayer.
        unbinder.unbind();
    }
}
