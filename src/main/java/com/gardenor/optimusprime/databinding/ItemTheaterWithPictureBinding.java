/*
 * Holds the theater row layout's views that carry an id, plus the row's view model, and gives
 * static ways either to inflate that layout or to attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin. Only the deprecated overloads call into ViewDataBinding with
 * R.layout.item_theater_with_picture. Nothing in this class writes mViewModel, so getViewModel
 * returns null until a concrete binding's setViewModel stores a value.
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
 * Base binding of item_theater_with_picture (one theater of the theaters tab): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemTheaterWithPictureBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView bg;
    @NonNull
    public final android.widget.ImageView bgOverlay;
    @NonNull
    public final android.widget.ImageView icFavorite;
    @NonNull
    public final android.widget.TextView name;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.home.TheaterItemVM mViewModel;

    protected ItemTheaterWithPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView address
        , android.widget.ImageView bg
        , android.widget.ImageView bgOverlay
        , android.widget.ImageView icFavorite
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.bg = bg;
        this.bgOverlay = bgOverlay;
        this.icFavorite = icFavorite;
        this.name = name;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model reaches address, name and the
     * three images; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.home.TheaterItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTheaterWithPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemTheaterWithPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTheaterWithPictureBinding>inflateInternal(inflater, R.layout.item_theater_with_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTheaterWithPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemTheaterWithPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a parent and is
        // attached nowhere.
        return ViewDataBinding.<ItemTheaterWithPictureBinding>inflateInternal(inflater, R.layout.item_theater_with_picture, null, false, component);
    }

    public static ItemTheaterWithPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemTheaterWithPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks the binding up by layout id, so the cast holds only when view
        // is the root of an item_theater_with_picture layout.
        return (ItemTheaterWithPictureBinding)bind(component, view, R.layout.item_theater_with_picture);
    }
}
