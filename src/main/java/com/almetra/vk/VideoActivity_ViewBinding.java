/*
 * Binds the activity's two FrameLayout fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inryy.Wfirr;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a FrameLayout, so
        // binding either fills both fields or fails.
        target.videoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.sxlwxacotsnoelr, Wfirr.spu(""), FrameLayout.class);
        target.videoDetailContainer = Utils.findRequiredViewAsType(source, R.id.wothjfsscntkzyv, Wfirr.spu(""), FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException(Wfirr.spu(""));
        }
        this.target = null;

        target.videoPlayerContainer = null;
        target.videoDetailContainer = null;
    }
}
