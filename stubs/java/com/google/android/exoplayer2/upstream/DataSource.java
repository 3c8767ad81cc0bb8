// Stand-in for ExoPlayer 2: the data source types.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
