/*
 * Typed handle for fragment_theater, holding twenty-one final view references and the
 * TheaterFragmentVM variable. The static factories inflate that layout or bind an existing view
 * through ViewDataBinding and DataBindingUtil, which return the concrete subclass. That subclass
 * looks up the views, passes them to the constructor in parameter order and implements
 * setViewModel. This class itself holds no dirty state or binding logic; it stores the views and
 * returns the variable.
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
 * Base binding of fragment_theater (the theater screen): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentTheaterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView bg;
    @NonNull
    public final android.widget.ImageView bgBlur;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View bgButtons;
    @NonNull
    public final android.widget.ImageView bgOverlay;
    @NonNull
    public final android.widget.TextView call;
    @NonNull
    public final android.widget.LinearLayout callContainer;
    /**
     * Declared as a RecyclerView despite its name, so its content comes from an adapter set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detailsScrollview;
    @NonNull
    public final android.widget.LinearLayout favoriteContainer;
    @NonNull
    public final android.widget.TextView favouriteFake;
    @NonNull
    public final android.widget.ImageView icCall;
    @NonNull
    public final android.widget.ImageView icFavorite;
    @NonNull
    public final android.widget.ImageView icFavoriteFake;
    @NonNull
    public final android.widget.ImageView icNavigation;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView navigation;
    @NonNull
    public final android.widget.LinearLayout navigationContainer;
    @NonNull
    public final android.widget.ImageView premiumIcon;
    /**
     * A second RecyclerView, separate from detailsScrollview, with its own adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView showtimesRecycler;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.theater.TheaterFragmentVM mViewModel;

    /**
     * Each parameter is stored unchanged. The subclass must pass views in exactly this order:
     * eight are ImageViews, five are TextViews and three are LinearLayouts, so a swap within a
     * type would still compile.
     */
    protected FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView address
        , android.widget.ImageView bg
        , android.widget.ImageView bgBlur
        , android.view.View bgButtons
        , android.widget.ImageView bgOverlay
        , android.widget.TextView call
        , android.widget.LinearLayout callContainer
        , androidx.recyclerview.widget.RecyclerView detailsScrollview
        , android.widget.LinearLayout favoriteContainer
        , android.widget.TextView favouriteFake
        , android.widget.ImageView icCall
        , android.widget.ImageView icFavorite
        , android.widget.ImageView icFavoriteFake
        , android.widget.ImageView icNavigation
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , android.widget.TextView name
        , android.widget.TextView navigation
        , android.widget.LinearLayout navigationContainer
        , android.widget.ImageView premiumIcon
        , androidx.recyclerview.widget.RecyclerView showtimesRecycler
        , com.google.android.material.tabs.TabLayout tabLayout
    ) {
        // _localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.bg = bg;
        this.bgBlur = bgBlur;
        this.bgButtons = bgButtons;
        this.bgOverlay = bgOverlay;
        this.call = call;
        this.callContainer = callContainer;
        this.detailsScrollview = detailsScrollview;
        this.favoriteContainer = favoriteContainer;
        this.favouriteFake = favouriteFake;
        this.icCall = icCall;
        this.icFavorite = icFavorite;
        this.icFavoriteFake = icFavoriteFake;
        this.icNavigation = icNavigation;
        this.motionLayout = motionLayout;
        this.name = name;
        this.navigation = navigation;
        this.navigationContainer = navigationContainer;
        this.premiumIcon = premiumIcon;
        this.showtimesRecycler = showtimesRecycler;
        this.tabLayout = tabLayout;
    }

    /**
     * Abstract: the subclass decides how setting the model marks bindings dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel);

    /**
     * Returns the last model passed to setViewModel, or null before any call.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.theater.TheaterFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
     * params.
     */
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_theater; the cast narrows the library's general
     * binding type to this one.
     */
    public static FragmentTheaterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTheaterBinding)bind(component, view, R.layout.fragment_theater);
    }
}
