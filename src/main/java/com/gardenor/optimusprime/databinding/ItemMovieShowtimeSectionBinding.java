/*
 * Keeps typed handles to the theater heading's distance and theaterName text views and its
 * favourite image, together with a MovieShowtimeSectionVM variable. A binding comes from one of
 * two sources: the static inflate overloads, which inflate item_movie_showtime_section, or bind,
 * which wraps a view already inflated from it. The plain overloads fill in DataBindingUtil's
 * default component and call the deprecated ones, which hand the layout id to ViewDataBinding.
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
 * Base binding of item_movie_showtime_section (the theater heading of a movie's showtimes): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemMovieShowtimeSectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final android.widget.ImageView favourite;
    @NonNull
    public final android.widget.TextView theaterName;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM mViewModel;

    /**
     * Arguments are positional, and distance and theaterName are both TextView. Swapping them
     * compiles, yet binds each field to the other view.
     */
    protected ItemMovieShowtimeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView distance
        , android.widget.ImageView favourite
        , android.widget.TextView theaterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distance = distance;
        this.favourite = favourite;
        this.theaterName = theaterName;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM getViewModel() {
        // Stays null until setViewModel stores a model.
        return mViewModel;
    }

    @NonNull
    public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component passed on is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, attaching is left to the caller, while layout parameters are
        // still taken from root when root is not null.
        return ViewDataBinding.<ItemMovieShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_movie_showtime_section, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the section root carries no parent layout parameters.
        return ViewDataBinding.<ItemMovieShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_movie_showtime_section, null, false, component);
    }

    public static ItemMovieShowtimeSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemMovieShowtimeSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_movie_showtime_section tree; the base result is cast to
        // this type.
        return (ItemMovieShowtimeSectionBinding)bind(component, view, R.layout.item_movie_showtime_section);
    }
}
