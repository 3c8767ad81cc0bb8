/*
 * Binds a video row's image and three text views into the holder and routes image taps to
 * onViewClicked, undoing both on unbind.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  private View imageClickView;

  @UiThread
  public VideoAdapter$VideoHolder_ViewBinding(final VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    View view;
    // The image view is found once and kept in imageClickView, since unbind must later detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ngnlvakqiptcgrn, inryy.Wfirr.spu(""));
    target.iVideoImage = Utils.castView(view, R.id.ngnlvakqiptcgrn, inryy.Wfirr.spu(""), ImageView.class);
    imageClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tPlatform = Utils.findRequiredViewAsType(source, R.id.lxulhdhzfobtmat, inryy.Wfirr.spu(""), TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.alxrpaqxsarthqt, inryy.Wfirr.spu(""), TextView.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.ajbeorvofjxchmc, inryy.Wfirr.spu(""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // Calling unbind twice throws, as the first call nulls target.
    if (target == null) throw new IllegalStateException(inryy.Wfirr.spu(""));
    this.target = null;

    target.iVideoImage = null;
    target.tPlatform = null;
    target.tDuration = null;
    target.tName = null;

    // Removing the listener drops its reference to target, and then the stored view is released.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
