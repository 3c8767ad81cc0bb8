// Stand-in for the Vimeo extractor library: a video with its streams by quality.
package uk.breedrapps.vimeoextractor;

import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoVideo {
    private final Map<String, String> streams = new LinkedHashMap<>();

    public Map<String, String> getStreams() {
        return streams;
    }
}
