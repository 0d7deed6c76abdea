/*
 * The binding for the order confirmation layout holds the views that carry an id as final fields,
 * plus the view model slot that the subclass fills in. Every inflate and bind factory goes through
 * ViewDataBinding with R.layout.activity_booking_confirmation. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones. setViewModel is abstract, so the
 * subclass decides how a new view model leads to a rebind.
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
 * Base binding of activity_booking_confirmation (the order confirmation screen): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ActivityBookingConfirmationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.gardenor.optimusprime.ui.common.custom.PegiImageView cert;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView location;
    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM mViewModel;

    /**
     * The subclass finds the views and passes them in. _localFieldCount tells the base class how
     * many observable slots the subclass may register.
     */
    protected ActivityBookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gardenor.optimusprime.ui.common.custom.PegiImageView cert
        , android.widget.FrameLayout container
        , android.widget.TextView date
        , android.widget.TextView location
        , android.widget.ImageView poster
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cert = cert;
        this.container = container;
        this.date = date;
        this.location = location;
        this.poster = poster;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM viewModel);

    /**
     * Returns the view model last stored by the subclass's setViewModel, or null before one is
     * set.
     */
    @Nullable
    public com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_booking_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the new view hierarchy stays detached and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_booking_confirmation, null, false, component);
    }

    /**
     * Wraps a view hierarchy that was already inflated from this layout instead of inflating a new
     * one.
     */
    public static ActivityBookingConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ActivityBookingConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBookingConfirmationBinding)bind(component, view, R.layout.activity_booking_confirmation);
    }
}
