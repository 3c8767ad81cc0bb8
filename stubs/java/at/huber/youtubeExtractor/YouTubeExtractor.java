// Stand-in for the YouTube extractor library: reports that no streams could be had (null files).
package at.huber.youtubeExtractor;

import android.content.Context;
import android.util.SparseArray;

public abstract class YouTubeExtractor {
    public YouTubeExtractor(Context context) {
    }

    public void extract(String url) {
        onExtractionComplete(null);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> files);
}
