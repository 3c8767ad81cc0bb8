/*
 * Turns a page URL for a supported site into a map of labels to stream URLs and reports success or
 * failure through a callback. Work runs on the RxJava io scheduler, and results are delivered on
 * the Android main thread. The map is written into the ExtractedFilesHolder before done(true) is
 * called, so the callback can read it right away.
 */
package com.almetra.vk;

import strings.StringDecoder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

public class VideoUrlExtractor {

    public interface ExtractCallback {
        void done(boolean success);
    }

    // Resolves the stream URLs of the given site's video into files and reports the outcome.
    public static void extract(String site, String url, ExtractedFilesHolder files, ExtractCallback extractCallback) {
        // A null site, or one matching neither decoded site name, reports failure at once on the
        // calling thread, not on the main thread.
        if (site == null)
            extractCallback.done(false);
        else if (site.equals(StringDecoder.decode(""))) {
            new YoutubeStreamsSingle(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(streams -> {
                                // LinkedHashMap keeps the streams in source order. Two streams
                                // with the same height share a key, so the later URL replaces the
                                // earlier one in the earlier position.
                                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                for (int i = 0; i < streams.size(); i++) {
                                    int key = streams.keyAt(i);
                                    // Only streams whose format extension matches the decoded
                                    // value and whose audio bitrate is positive are kept. For
                                    // example, a 720-high stream with bitrate 128 is stored under
                                    // "720" plus the decoded suffix.
                                    if (streams.get(key).getFormat().getExt().equals(StringDecoder.decode(""))
                                            && streams.get(key).getFormat().getAudioBitrate() > 0)
                                        map.put(String.valueOf(streams.get(key).getFormat().getHeight())
                                                        + StringDecoder.decode(""),
                                                streams.get(key).getUrl());
                                }
                                files.setExtractedFiles(map);
                                extractCallback.done(true);
                            },
                            throwable -> extractCallback.done(false));
        } else if (site.equals(StringDecoder.decode(""))) {
            new VimeoVideoObservable(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(vimeoVideo -> {
                                // The cast assumes getStreams returns a LinkedHashMap; any other
                                // map type would throw ClassCastException inside this success
                                // handler.
                                files.setExtractedFiles((LinkedHashMap<String, String>) vimeoVideo.getStreams());
                                extractCallback.done(true);
                            },
                            throwable -> extractCallback.done(false));
        } else
            extractCallback.done(false);
    }
}
