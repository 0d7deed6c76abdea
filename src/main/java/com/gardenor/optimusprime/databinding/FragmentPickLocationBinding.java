/*
 * Typed handle for fragment_pick_location. It holds final fields for the recent list, the loading
 * indicator and the search field, the PickLocationFragmentVM variable, and static factories that
 * inflate the layout or bind an existing view. The concrete subclass passes in the looked-up views
 * and implements setViewModel; this class only stores them and returns the variable.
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
 * Base binding of fragment_pick_location (the location picker): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentPickLocationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecent;
    @NonNull
    public final android.widget.ProgressBar loadingIndicator;
    @NonNull
    public final android.widget.EditText search;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM mViewModel;

    /**
     * _localFieldCount is 2 for this layout's subclass: one slot for the view model itself and one
     * for its userInput flow.
     */
    protected FragmentPickLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listRecent
        , android.widget.ProgressBar loadingIndicator
        , android.widget.EditText search
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecent = listRecent;
        this.loadingIndicator = loadingIndicator;
        this.search = search;
    }

    /**
     * Abstract, so that the subclass can register the model for changes and schedule a rebind when
     * the model is set.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM viewModel);

    /**
     * Null until setViewModel runs, and null again after it is given null.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPickLocationBinding>inflateInternal(inflater, R.layout.fragment_pick_location, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPickLocationBinding>inflateInternal(inflater, R.layout.fragment_pick_location, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_pick_location in a binding, cast down to this
     * type.
     */
    public static FragmentPickLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentPickLocationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPickLocationBinding)bind(component, view, R.layout.fragment_pick_location);
    }
}
