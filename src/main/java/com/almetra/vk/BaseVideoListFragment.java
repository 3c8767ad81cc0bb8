/*
 * A retained fragment that shows a pull-to-refresh list. Subclasses supply the title, the swipe
 * direction and two Observables, one for the first page and one for older items. updateVideo
 * builds a new adapter from the first page, while loadOld appends older items to the existing
 * adapter. onRefresh picks between them by swipe direction, and both paths end in
 * needHideProgress, which swaps the progress bar back for the list. Both subscriptions are kept in
 * fields so onDestroyView can dispose them along with the view bindings.
 */
package com.almetra.vk;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BaseVideoListFragment<T, E extends BaseListAdapter> extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipy_refresh_layout)
    SwipyRefreshLayout swipyrefreshlayout;

    Unbinder unbinder;
    E adapter;
    Disposable updateDisposable, oldDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the adapter field across configuration changes, which is
        // what lets onCreateView reattach an existing adapter instead of loading again.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Runs in onCreate and casts the host to AppCompatActivity, so any other host activity
        // throws ClassCastException here.
        setUpToolBar(nameOfFragment(), isHomeAsUp());
    }

    /**
     * Subclasses return true to show the up arrow, whose clicks onOptionsItemSelected forwards to
     * the activity's back handling.
     */
    public boolean isHomeAsUp() {
        return false;
    }

    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null adapter means nothing has loaded yet, so a load starts and the progress bar stays
        // up; otherwise the retained adapter is reattached and the list is shown at once.
        if (adapter == null) {
            updateVideo();
        } else {
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            swipyrefreshlayout.setVisibility(View.VISIBLE);
        }
        swipyrefreshlayout.setDirection(getSwipeDirection());
        swipyrefreshlayout.setOnRefreshListener(this);
        // MULTIPLY blends the progress tint colour into the spinner drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_tint), PorterDuff.Mode.MULTIPLY);
        return view;
    }

    public abstract String nameOfFragment();

    private void setUpToolBar(String title, boolean homeAsAp) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(homeAsAp);
        }
    }

    public abstract Observable<List<T>> getStartObjects();

    public abstract Observable<List<T>> getOldObjects();

    public abstract SwipyRefreshLayoutDirection getSwipeDirection();

    /**
     * Each successful load replaces the adapter with a new one over the fresh list, so a top
     * refresh drops items that loadOld appended earlier.
     */
    void updateVideo() {
        Observable<List<T>> listObservable = getStartObjects();
        // A null Observable from the subclass means no subscription is made, and the progress
        // state is left as it is.
        if (listObservable != null)
            updateDisposable = listObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videos1 -> {
                // Index 1 of the generic superclass's type arguments is read, so the subclass must
                // extend this class directly with concrete type arguments. The adapter class also
                // needs a public (Context, List) constructor. Any failure here is rethrown as a
                // RuntimeException on the main thread.
                try {
                    // Instantiate the adapter class given as the subclass's second type argument
                    Class<E> eClass = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
                    adapter = eClass.getConstructor(Context.class, List.class).newInstance(getActivity(), videos1);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                recyclerView.setAdapter(adapter);
                needHideProgress();
            }, throwable -> {
                ThrowableExtension.printStackTrace(throwable);
                needHideProgress();
            });
    }

    void loadOld() {
        Observable<List<T>> listObservable = getOldObjects();
        if (listObservable != null)
            oldDisposable = getOldObjects().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videos -> {
                // Older items are appended only when the list already has entries; with no adapter
                // or an empty one, the loaded items are dropped.
                if (adapter != null && adapter.getItemCount() != 0) {
                    adapter.getList().addAll(videos);
                    adapter.notifyDataSetChanged();
                }
                needHideProgress();
            }, throwable -> {
                ThrowableExtension.printStackTrace(throwable);
                needHideProgress();
            });
        else needHideProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing stops further results from being delivered to views that unbind has just
        // cleared.
        if (updateDisposable != null && !updateDisposable.isDisposed()) updateDisposable.dispose();
        if (oldDisposable != null && !oldDisposable.isDisposed()) oldDisposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                toReturn = true;
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP swipe reloads from the start; any other direction loads older items.
        if (direction == SwipyRefreshLayoutDirection.TOP) updateVideo();
        else loadOld();
    }

    /**
     * Swaps the list for the progress bar; the visibility checks make repeated calls harmless.
     */
    public void needShowProgress() {
        if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
        if (swipyrefreshlayout.getVisibility() == View.VISIBLE)
            swipyrefreshlayout.setVisibility(View.GONE);
    }

    /**
     * Reverses needShowProgress and also ends the swipe animation. Exceptions are caught and
     * logged, so a call arriving after unbind has nulled the view fields does not crash.
     */
    private void needHideProgress() {
        try {
            if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
            if (swipyrefreshlayout.getVisibility() == View.GONE)
                swipyrefreshlayout.setVisibility(View.VISIBLE);
            swipyrefreshlayout.setRefreshing(false);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
