// Stand-in for ExoPlayer 2: a plain player that plays nothing; it keeps the prepared source, the position and the play state.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    public MediaSource source;
    public boolean playWhenReady;
    public boolean released;
    private long position;

    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        position = 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void release() {
        released = true;
        source = null;
        playWhenReady = false;
    }
}
