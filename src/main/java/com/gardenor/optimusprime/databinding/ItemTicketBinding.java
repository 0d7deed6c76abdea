/*
 * Exposes the ticket row layout's views that carry an id, including a ConstraintLayout Barrier,
 * together with the row's TicketItemVM, and offers inflate and bind entry points for
 * R.layout.item_ticket. The short overloads pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which are the only ones that reach ViewDataBinding. Writing mViewModel
 * is left to the abstract setViewModel, so getViewModel returns null until an implementation
 * stores a model.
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
 * Base binding of item_ticket (one ticket of the tickets list): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemTicketBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierPhoto;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.ImageView placeholder;
    @NonNull
    public final android.widget.ImageView poster;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.home.TicketItemVM mViewModel;

    protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierPhoto
        , android.widget.TextView date
        , android.widget.ImageView placeholder
        , android.widget.ImageView poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierPhoto = barrierPhoto;
        this.date = date;
        this.placeholder = placeholder;
        this.poster = poster;
    }

    /**
     * Null is allowed; how the model is applied to date, poster and placeholder is up to the
     * implementation.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TicketItemVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.home.TicketItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; when it is false, root
        // only gives layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false inflates the row standalone, without layout parameters
        // from any parent.
        return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, null, false, component);
    }

    public static ItemTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by layout id, so view must be the root of an item_ticket layout for the
        // cast to succeed.
        return (ItemTicketBinding)bind(component, view, R.layout.item_ticket);
    }
}
