// Stand-in for the YouTube extractor library: a stream's format.
package at.huber.youtubeExtractor;

public class Format {
    private String ext;
    private int height;
    private int audioBitrate;

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }
}
