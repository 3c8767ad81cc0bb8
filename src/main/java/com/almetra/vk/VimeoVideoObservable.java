/*
 * Observable that runs one Vimeo extraction per subscriber, delivering the resolved video and then
 * completion, or the extraction error. Nothing is fetched until subscription, and each
 * subscription starts a new fetch.
 */
package com.almetra.vk;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoExtractor;
import uk.breedrapps.vimeoextractor.VimeoVideo;

public class VimeoVideoObservable extends Observable<VimeoVideo> {

    String url;
    /**
     * Read from the app component at construction, which needs App.onCreate to have run.
     */
    Context context;

    public VimeoVideoObservable(String url) {
        this.url = url;
        this.context = App.getAppComponent().getContext();
    }

    @Override
    protected void subscribeActual(Observer<? super VimeoVideo> observer) {
        VimeoExtractor.getInstance().fetchVideoWithURL(url, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                observer.onNext(video);
                observer.onComplete();
            }

            @Override
            public void onFailure(Throwable throwable) {
                observer.onError(throwable);
            }
        });
    }
}
