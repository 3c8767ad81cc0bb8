/*
 * Binds the fragment's WebView to the view with its id inside the inflated layout, and clears it
 * on unbind. A missing or wrongly typed view throws during binding.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inryy.Wfirr;

public class WebPlayerFragment_ViewBinding implements Unbinder {
    private WebPlayerFragment target;

    @UiThread
    public WebPlayerFragment_ViewBinding(WebPlayerFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.dauwmzikdwijmdm, Wfirr.spu(""), WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPlayerFragment target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException( Wfirr.spu(""));
        }
        this.target = null;

        target.webView = null;
    }
}
