/*
 * Exposes the seven views with an id in the movie showtime header layout, plus a
 * MovieShowtimeHeaderVM variable. Those views are the background and icon views for the calendar
 * and the location, fakeCalendarView, the filtersList RecyclerView and titleFilter. Callers get
 * instances through the static factories, which either inflate item_movie_showtime_header or wrap
 * a tree already inflated from it. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate. The deprecated overloads pass the layout id to ViewDataBinding.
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
 * Base binding of item_movie_showtime_header (the date and location pickers above a movie's showtimes): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemMovieShowtimeHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View bgCalendar;
    @NonNull
    public final android.view.View bgLocation;
    @NonNull
    public final android.view.View fakeCalendarView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filtersList;
    @NonNull
    public final android.widget.ImageView icCalendar;
    @NonNull
    public final android.widget.ImageView icLocation;
    @NonNull
    public final android.widget.TextView titleFilter;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM mViewModel;

    /**
     * The views are matched by position: each argument lands in the field of the same name.
     * Swapping two of one type, such as bgCalendar and bgLocation or icCalendar and icLocation,
     * would still compile but wire each field to the wrong view.
     */
    protected ItemMovieShowtimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgCalendar
        , android.view.View bgLocation
        , android.view.View fakeCalendarView
        , androidx.recyclerview.widget.RecyclerView filtersList
        , android.widget.ImageView icCalendar
        , android.widget.ImageView icLocation
        , android.widget.TextView titleFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgCalendar = bgCalendar;
        this.bgLocation = bgLocation;
        this.fakeCalendarView = fakeCalendarView;
        this.filtersList = filtersList;
        this.icCalendar = icCalendar;
        this.icLocation = icLocation;
        this.titleFilter = titleFilter;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM getViewModel() {
        // Null until the subclass's setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, which is null if none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only gives layout parameters to the inflated header, and
        // the caller then attaches it.
        return ViewDataBinding.<ItemMovieShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_movie_showtime_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemMovieShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the header root carries no parent layout parameters.
        return ViewDataBinding.<ItemMovieShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_movie_showtime_header, null, false, component);
    }

    public static ItemMovieShowtimeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemMovieShowtimeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_movie_showtime_header tree; the result is cast from the
        // base type.
        return (ItemMovieShowtimeHeaderBinding)bind(component, view, R.layout.item_movie_showtime_header);
    }
}
