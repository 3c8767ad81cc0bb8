/*
 * Binds a dialog row's four views into the holder's fields at construction and clears them on
 * unbind, so the holder can be detached from its layout.
 */
package com.almetra.vk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogAdapter$DialogHolder_ViewBinding implements Unbinder {
  private DialogAdapter.DialogHolder target;

  @UiThread
  public DialogAdapter$DialogHolder_ViewBinding(DialogAdapter.DialogHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing in source or the view found there is of a different
    // type.
    target.dialogPhoto = Utils.findRequiredViewAsType(source, R.id.hntaejkfjtjpekq, inryy.Wfirr.spu(""), CircleImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.cjhaygtmpupgezc, inryy.Wfirr.spu(""), TextView.class);
    target.dialogSubPhoto = Utils.findRequiredViewAsType(source, R.id.psyxhcnrhuaqhxc, inryy.Wfirr.spu(""), CircleImageView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.bvgteslbanjdotu, inryy.Wfirr.spu(""), EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.DialogHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException(inryy.Wfirr.spu(""));
    this.target = null;

    target.dialogPhoto = null;
    target.dialogTitle = null;
    target.dialogSubPhoto = null;
    target.dialogMessage = null;
  }
}
