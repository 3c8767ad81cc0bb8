// Stand-in for ExoPlayer 2: the track selection types.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
