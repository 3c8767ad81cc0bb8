/*
 * A base RecyclerView adapter over a list of items. A subclass names the row layout and wraps each
 * inflated row in its own holder. Each bind hands the item at that position to the holder's
 * bindHolder.
 */
package com.almetra.vk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * The list is stored as the reference it was given, so changes made through getList() show up
     * in getItemCount and in later binds.
     */
    private List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public abstract int getContainerLayout();

    public abstract VH onCreateViewHolderLV(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the
        // RecyclerView's layout params while RecyclerView stays the one that attaches it.
        return onCreateViewHolderLV(LayoutInflater.from(context).inflate(getContainerLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
