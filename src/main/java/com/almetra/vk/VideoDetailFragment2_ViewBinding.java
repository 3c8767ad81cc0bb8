/*
 * Connects VideoDetailFragment2's annotated fields and click handler to one view hierarchy. The
 * constructor finds each required view by id, casts it into the matching fragment field, and
 * routes clicks on four views to onViewClicked. unbind reverses this by clearing the fragment's
 * fields and detaching the listeners. The fragment binds in onCreateView through ButterKnife.bind
 * and unbinds in onDestroyView, so each binding covers one view instance.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import decoder.StringDecoder;

public class VideoDetailFragment2_ViewBinding implements Unbinder {
  private VideoDetailFragment2 target;

  private View downloadClickView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  @UiThread
  public VideoDetailFragment2_ViewBinding(final VideoDetailFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source hierarchy or the view has
    // the wrong type. A layout missing any of these views therefore fails at bind time rather than
    // at first use.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.xkbruovmuoeivjz, StringDecoder.decode(""), Spinner.class);
    target.iDownload = Utils.findRequiredViewAsType(source, R.id.qtlcyznnzzjmuab, StringDecoder.decode(""), ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.lnsxvdvmfrvmuvk, StringDecoder.decode(""), ProgressBar.class);
    target.tName = Utils.findRequiredViewAsType(source, R.id.ajbeorvofjxchmc, StringDecoder.decode(""), TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lhsatqppxjpodyk, StringDecoder.decode(""));
    // The download layout serves both as the lDownload field and as a click target, so it is found
    // once and then cast.
    target.lDownload = Utils.castView(view, R.id.lhsatqppxjpodyk, StringDecoder.decode(""), LinearLayout.class);
    downloadClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so rapid taps start only one download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.syqemoyeoyhlcea, StringDecoder.decode(""), TextView.class);
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.tyuvmxewvbpozdw, StringDecoder.decode(""), LinearLayout.class);
    // These three views are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.dczlaljfomizzyy, StringDecoder.decode(""));
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwwbcctmshqneuy, StringDecoder.decode(""));
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uxbxfbyxbhpaheu, StringDecoder.decode(""));
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment2 target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.spinner = null;
    target.iDownload = null;
    target.progressBar = null;
    target.tName = null;
    target.lDownload = null;
    target.tDescription = null;
    target.lContainer = null;

    // Detaching the listeners drops their references to the fragment, which would otherwise stay
    // reachable through these views.
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
