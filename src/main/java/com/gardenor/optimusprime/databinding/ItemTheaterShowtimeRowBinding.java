/*
 * Abstract binding for the showtime row layout. It holds the three bound views and the
 * TheaterShowtimeRowVM in mViewModel, and leaves setViewModel to the concrete subclass. The static
 * inflate and bind overloads create a binding for R.layout.item_theater_showtime_row or attach one
 * to an existing view. The overloads without a component pass DataBindingUtil's default component.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public abstract class ItemTheaterShowtimeRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView infoButton;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView showtimeType;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout showtimesTimes;
    @Bindable
    protected com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass may register; the row
     * implementation passes 1.
     */
    protected ItemTheaterShowtimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView infoButton
        , androidx.compose.ui.platform.ComposeView showtimeType
        , com.google.android.flexbox.FlexboxLayout showtimesTimes
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.showtimeType = showtimeType;
        this.showtimesTimes = showtimesTimes;
    }
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM viewModel);
    @Nullable
    public com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemTheaterShowtimeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps any adapters registered for the app's data binding
        // in effect.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTheaterShowtimeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout, adding it to root when attachToRoot is true,
        // and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ItemTheaterShowtimeRowBinding>inflateInternal(inflater, R.layout.item_theater_showtime_row, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTheaterShowtimeRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTheaterShowtimeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false create a detached view, so no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<ItemTheaterShowtimeRowBinding>inflateInternal(inflater, R.layout.item_theater_showtime_row, null, false, component);
    }
    @NonNull
    public static ItemTheaterShowtimeRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTheaterShowtimeRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the showtime row layout.
        return (ItemTheaterShowtimeRowBinding)bind(component, view, R.layout.item_theater_showtime_row);
    }
}
