/*
 * Binds the three views that BaseVideoListFragment marks with BindView. Each is looked up by id in
 * the inflated layout and assigned to the fragment's field, and unbind clears those fields and the
 * stored target.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import decoder.StringDecoder;

public class BaseVideoListFragment_ViewBinding implements Unbinder {
  private BaseVideoListFragment target;

  @UiThread
  public BaseVideoListFragment_ViewBinding(BaseVideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout lacking any of these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, StringDecoder.decode(""), ProgressBar.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipy_refresh_layout, StringDecoder.decode(""), SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoListFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws; each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipyrefreshlayout = null;
  }
}
