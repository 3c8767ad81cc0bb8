/*
 * Shows the video's player page in a WebView with JavaScript enabled, taking the Video parcel
 * stored under key "video" in the hosting activity's intent. The binder is kept so the view
 * references are released in onDestroyView.
 */
package com.almetra.vk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class WebPlayerFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.dauwmzikdwijmdm)
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.uzeguboklhimxqt, container, false);
        unbinder = ButterKnife.bind(this, v);
        webView.getSettings().setJavaScriptEnabled(true);
        // The intent must carry a Video under "video"; otherwise video is null here.
        Video video = getActivity().getIntent().getParcelableExtra("video");
        webView.loadUrl(video.getPlayer());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
