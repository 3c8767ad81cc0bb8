// Stand-in for ExoPlayer 2: the media source type.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
