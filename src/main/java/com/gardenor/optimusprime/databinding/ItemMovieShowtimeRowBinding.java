/*
 * Declares the binding for the item_movie_showtime_row layout. It exposes the three views a
 * subclass resolves and the @Bindable MovieShowtimeRowVM field, and leaves setViewModel for the
 * subclass to implement. Its static inflate and bind factories go through ViewDataBinding with
 * that layout id; the deprecated overloads take an explicit component, and the others pass
 * DataBindingUtil's default component.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM;

abstract public class ItemMovieShowtimeRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView infoButton;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView showtimeType;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout showtimesTimes;
    // variables
    @Bindable
    protected MovieShowtimeRowVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register with
     * updateRegistration.
     */
    protected ItemMovieShowtimeRowBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView infoButton
        , androidx.compose.ui.platform.ComposeView showtimeType
        , com.google.android.flexbox.FlexboxLayout showtimesTimes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.showtimeType = showtimeType;
        this.showtimesTimes = showtimesTimes;
    }
    /**
     * Abstract so the concrete binding can register the new view model, mark itself dirty and
     * schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MovieShowtimeRowVM viewModel);
    @Nullable
    public MovieShowtimeRowVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMovieShowtimeRowBinding>inflateInternal(inflater, R.layout.item_movie_showtime_row, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row's root layout_ attributes get no parent to resolve
        // against.
        return ViewDataBinding.<ItemMovieShowtimeRowBinding>inflateInternal(inflater, R.layout.item_movie_showtime_row, null, false, component);
    }
    @NonNull
    public static ItemMovieShowtimeRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #bind(android.view.View)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_movie_showtime_row layout for this cast to
        // apply.
        return (ItemMovieShowtimeRowBinding)bind(component, view, R.layout.item_movie_showtime_row);
    }
}
