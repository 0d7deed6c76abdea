/*
 * Typed handle for fragment_theaters, with twelve final view references and two variables: a
 * ListUIConfig named config and a TheatersFragmentVM. Static factories inflate the layout or bind
 * an existing view via ViewDataBinding and DataBindingUtil, and they return the concrete subclass.
 * That subclass supplies the views to the constructor and implements both setters; this class
 * stores the views and returns the variables.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Base binding of fragment_theaters (the theaters tab): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentTheatersBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayoutMoviesPage;
    @NonNull
    public final android.view.View bgLocation;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    public final android.view.View fake;
    @NonNull
    public final android.view.View fakeLocationView;
    @NonNull
    public final android.widget.ImageView icLocation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView reloadButton;
    /**
     * Typed as a TextView here, not an EditText as in the movies and picker layouts, so it exposes
     * no EditText-specific methods without a cast.
     */
    @NonNull
    public final android.widget.TextView search;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchBar;
    /**
     * A SwipeRefreshLayout, so callers set its refresh listener and refreshing state through this
     * field.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.list.ListUIConfig mConfig;
    /**
     * Two independent variables: config and viewModel each have their own setter, and either may
     * still be null when bindings run.
     */
    @Bindable
    protected com.gardenor.optimusprime.ui.home.TheatersFragmentVM mViewModel;

    /**
     * Views are stored as given. The subclass must match this parameter order, since three are
     * plain Views, three are TextViews and two are ImageViews.
     */
    protected FragmentTheatersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayoutMoviesPage
        , android.view.View bgLocation
        , android.widget.ImageView emptyImage
        , android.widget.TextView emptyMessage
        , android.view.View fake
        , android.view.View fakeLocationView
        , android.widget.ImageView icLocation
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView reloadButton
        , android.widget.TextView search
        , androidx.constraintlayout.widget.ConstraintLayout searchBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayoutMoviesPage = appBarLayoutMoviesPage;
        this.bgLocation = bgLocation;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.fake = fake;
        this.fakeLocationView = fakeLocationView;
        this.icLocation = icLocation;
        this.list = list;
        this.reloadButton = reloadButton;
        this.search = search;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Abstract like setViewModel: the subclass decides how setting the config schedules a rebind.
     */
    public abstract void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig config);

    /**
     * Null until setConfig runs.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.common.list.ListUIConfig getConfig() {
        return mConfig;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel);

    /**
     * Returns the last model given to setViewModel, or null.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.home.TheatersFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; root only receives the view when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTheatersBinding>inflateInternal(inflater, R.layout.fragment_theaters, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentTheatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTheatersBinding>inflateInternal(inflater, R.layout.fragment_theaters, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_theaters, cast down to this type.
     */
    public static FragmentTheatersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentTheatersBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTheatersBinding)bind(component, view, R.layout.fragment_theaters);
    }
}
