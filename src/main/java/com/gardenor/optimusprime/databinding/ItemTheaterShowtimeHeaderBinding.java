/*
 * Exposes the five views with an id in the theater showtime header layout, plus a
 * TheaterShowtimeHeaderVM variable. Those views are bgCalendar, fakeCalendarView, icCalendar, the
 * filtersList RecyclerView and titleFilter. The static inflate overloads create the tree from
 * item_theater_showtime_header, while bind wraps one already inflated. The plain overloads fill in
 * DataBindingUtil's default component before delegating to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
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
 * Base binding of item_theater_showtime_header (the date picker above a theater's showtimes): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemTheaterShowtimeHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View bgCalendar;
    @NonNull
    public final android.view.View fakeCalendarView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filtersList;
    @NonNull
    public final android.widget.ImageView icCalendar;
    @NonNull
    public final android.widget.TextView titleFilter;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM mViewModel;

    /**
     * Arguments map to fields by position. bgCalendar and fakeCalendarView are both plain View, so
     * swapping them compiles but leaves each field pointing at the other view.
     */
    protected ItemTheaterShowtimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgCalendar
        , android.view.View fakeCalendarView
        , androidx.recyclerview.widget.RecyclerView filtersList
        , android.widget.ImageView icCalendar
        , android.widget.TextView titleFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgCalendar = bgCalendar;
        this.fakeCalendarView = fakeCalendarView;
        this.filtersList = filtersList;
        this.icCalendar = icCalendar;
        this.titleFilter = titleFilter;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM getViewModel() {
        // Null until setViewModel has stored a model.
        return mViewModel;
    }

    @NonNull
    public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The forwarded default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root supplies only layout parameters, and the caller must
        // add the header itself.
        return ViewDataBinding.<ItemTheaterShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_theater_showtime_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemTheaterShowtimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the header root is detached and has no parent layout parameters.
        return ViewDataBinding.<ItemTheaterShowtimeHeaderBinding>inflateInternal(inflater, R.layout.item_theater_showtime_header, null, false, component);
    }

    public static ItemTheaterShowtimeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemTheaterShowtimeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for the root view of an item_theater_showtime_header tree; the base result is
        // cast to this type.
        return (ItemTheaterShowtimeHeaderBinding)bind(component, view, R.layout.item_theater_showtime_header);
    }
}
