// Stand-in for ExoPlayer 2: the default track selector.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector implements TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
