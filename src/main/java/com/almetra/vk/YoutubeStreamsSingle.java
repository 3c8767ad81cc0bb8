/*
 * A Single that resolves a YouTube URL to its stream files with YouTubeExtractor. Each
 * subscription starts a new extraction, and its callback emits either the files or an IOException
 * naming the URL. The context comes from the app component when the Single is constructed.
 */
package com.almetra.vk;

import android.content.Context;
import android.util.SparseArray;

import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.io.IOException;

public class YoutubeStreamsSingle extends Single<SparseArray<YtFile>> {

    String url;
    Context context;

    public YoutubeStreamsSingle(String url) {
        this.url = url;
        this.context = App.getAppComponent().getContext();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super SparseArray<YtFile>> observer) {
        // With an empty disposable, disposing does not cancel the extraction that has already
        // started.
        observer.onSubscribe(Disposables.empty());
        new YouTubeExtractor(context) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> files) {
                // A null result from the extractor means no streams were found, and it reaches the
                // observer as an error instead of a null success.
                if (files != null) observer.onSuccess(files);
                else observer.onError(new IOException("No streams for " + url));
            }
        }.extract(url);
    }
}
