/*
 * Declares the typed handle for the fragment_movies layout: one final field per view with an id,
 * the viewModel variable, and static factories that inflate the layout or bind an existing view.
 * The factories delegate to ViewDataBinding and DataBindingUtil, which return a concrete subclass
 * for this layout. That subclass looks up the views, passes them to the constructor and implements
 * setViewModel, so this class only stores the views and returns the variable.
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
 * Base binding of fragment_movies (the movies tab): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentMoviesBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView impactBanner;
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.home.MoviesFragmentVM mViewModel;

    /**
     * The views arrive already found in the inflated tree. _localFieldCount tells the base class
     * how many observed slots the subclass uses; this layout's subclass passes 1.
     */
    protected FragmentMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.admanager.AdManagerAdView impactBanner
        , android.widget.EditText search
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.impactBanner = impactBanner;
        this.search = search;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this so that setting the model also marks bindings dirty and
     * schedules a rebind. Assigning mViewModel directly would skip both.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel);

    /**
     * Returns whatever setViewModel stored last, or null before any call.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.home.MoviesFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument form. root supplies layout
     * params, and it receives the view only when attachToRoot is true.
     */
    @NonNull
    public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_movies in a binding; the result is cast down to
     * this type.
     */
    public static FragmentMoviesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentMoviesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMoviesBinding)bind(component, view, R.layout.fragment_movies);
    }
}
