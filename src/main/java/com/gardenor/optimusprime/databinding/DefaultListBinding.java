/*
 * Gives typed access to the shared list layout: the RecyclerView, its swipe-to-refresh container,
 * the empty-state image and message, a reload button and a bottom spacer are held as final fields.
 * Two binding variables sit beside them, a ListUIConfig and a ListViewModel. inflate builds the
 * tree from R.layout.default_list, and bind wraps a tree already inflated from it; both let the
 * data binding runtime create the concrete subclass. Both variables are set through abstract
 * setters, and the getters return whatever a subclass stored.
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
 * Base binding of default_list (the list of a screen with its empty, error and reload states): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class DefaultListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Space bottomPadding;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView reloadButton;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.list.ListUIConfig mConfig;
    /**
     * Independent of mConfig; either variable may be set without the other and either may be null.
     */
    @Bindable
    protected com.gardenor.optimusprime.ui.common.list.ListViewModel mViewModel;

    /**
     * Each view is passed in already found in the inflated tree; the count of observed objects
     * goes to the runtime unchanged.
     */
    protected DefaultListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space bottomPadding
        , android.widget.ImageView emptyImage
        , android.widget.TextView emptyMessage
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView reloadButton
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPadding = bottomPadding;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.list = list;
        this.reloadButton = reloadButton;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * A subclass implements this; getConfig returns mConfig, which stays null until the subclass
     * writes it.
     */
    public abstract void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig config);

    @Nullable
    public com.gardenor.optimusprime.ui.common.list.ListUIConfig getConfig() {
        return mConfig;
    }

    /**
     * Same contract as setConfig, for the list view model.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.list.ListViewModel viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.list.ListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DefaultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static DefaultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DefaultListBinding>inflateInternal(inflater, R.layout.default_list, root, attachToRoot, component);
    }

    @NonNull
    public static DefaultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static DefaultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<DefaultListBinding>inflateInternal(inflater, R.layout.default_list, null, false, component);
    }

    public static DefaultListBinding bind(@NonNull View view) {
        // Wraps an existing view; no inflating is done.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DefaultListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DefaultListBinding)bind(component, view, R.layout.default_list);
    }
}
