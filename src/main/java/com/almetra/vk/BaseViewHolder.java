/*
 * A base RecyclerView row holder: the constructor binds the subclass's ButterKnife-annotated
 * fields to the row view, and subclasses fill the row for one item in bindHolder.
 */
package com.almetra.vk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindHolder(T item);

    public Context getContext() {
        return itemView.getContext();
    }
}
