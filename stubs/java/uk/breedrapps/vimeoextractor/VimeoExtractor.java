// Stand-in for the Vimeo extractor library: reports that no streams could be had.
package uk.breedrapps.vimeoextractor;

import java.io.IOException;

public final class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    public void fetchVideoWithURL(String url, String password, OnVimeoExtractionListener listener) {
        listener.onFailure(new IOException("no streams for " + url));
    }
}
