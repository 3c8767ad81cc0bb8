/*
 * Shows a video screen split into a player area and a details area. In portrait the player has a
 * fixed height with details below; in landscape the window goes full screen and details are
 * hidden. On first creation it adds both fragments, and after recreation it looks them up again in
 * the fragment manager. tryPlay asks the detail fragment for the current video and mode, then
 * swaps a web player or the custom player into the player container. onDestroy stops the custom
 * player if it is showing.
 */
package com.almetra.vk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.wothjfsscntkzyv)
    FrameLayout videoDetailContainer;
    @BindView(R.id.sxlwxacotsnoelr)
    FrameLayout videoPlayerContainer;

    VideoDetailFragment2 videoDetailFragment;
    VideoPlayerFragment videoPlayerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is read once here and drives both the window flag and the container
        // layout below.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.xocskfjqbpphsuy);
        ButterKnife.bind(this);
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.sxlwxacotsnoelr);
        // An empty player container means a fresh start rather than a restore, so both fragments
        // are added in one transaction.
        if(f == null){
            if(videoDetailFragment == null){
                videoDetailFragment = new VideoDetailFragment2();
            }
            fm.beginTransaction()
                    .add(R.id.sxlwxacotsnoelr, new VideoDetailFragment())
                    .add(R.id.wothjfsscntkzyv, videoDetailFragment)
                    .commit();
        } else {
            // After recreation the fields start empty and are refilled from the fragments the
            // manager restored; videoPlayerFragment stays null unless the restored fragment is the
            // custom player.
            videoDetailFragment = (VideoDetailFragment2) fm.findFragmentById(R.id.wothjfsscntkzyv);
            if (f instanceof VideoPlayerFragment) videoPlayerFragment = (VideoPlayerFragment) f;
        }
        updateLayout(currentOrientation);
    }

    private void updateLayout(int orientation){
        if(orientation== Configuration.ORIENTATION_LANDSCAPE){
            // MATCH_PARENT in both directions with weight 0 lets the player take the whole screen
            // while the details container is GONE.
            videoPlayerContainer.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
            videoDetailContainer.setVisibility(View.GONE);
        } else {
            // The height is 200 dp converted to pixels; at density 2.0 this gives 400 px, at 3.0
            // it gives 600 px.
            videoPlayerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(200*getResources().getDisplayMetrics().density), 0));
            videoDetailContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect only once the custom player has been created or restored here; otherwise the
     * call is ignored.
     */
    public void changeRes(String res){
        if(videoPlayerFragment!=null){
            videoPlayerFragment.setRes(res);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // An orientation that is neither landscape nor portrait leaves the flag as it was, but
        // updateLayout still treats it as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        updateLayout(newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.sxlwxacotsnoelr);
        // The container may hold another fragment type, so only the custom player is stopped.
        if(f!=null && f instanceof VideoPlayerFragment){
            ((VideoPlayerFragment)f).stopPlayer();
        }
        super.onDestroy();
    }

    /**
     * Mode 0 loads the web player, which reads the video from the activity intent, and mode 1
     * passes the URL to the custom player; a null URL or any other mode does nothing.
     * commitAllowingStateLoss lets the swap proceed after state is saved, though it may then be
     * lost on restore.
     */
    public void tryPlay(){
        if(videoDetailFragment!=null){
            String url = videoDetailFragment.getCurrentVideo();
            int currMode = videoDetailFragment.getCurrState();
            if(url!=null){
                if(currMode == 0){
                    //open web player
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.sxlwxacotsnoelr, new WebPlayerFragment())
                            .commitAllowingStateLoss();
                } else if(currMode == 1){
                    //open custom player
                    if(videoPlayerFragment==null){
                        // Kept across calls, so a second play updates the same fragment's URL.
                        videoPlayerFragment = new VideoPlayerFragment();
                    }
                    videoPlayerFragment.setUrl(url);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.sxlwxacotsnoelr, videoPlayerFragment)
                            .commitAllowingStateLoss();
                }
            }
        }
    }
}
