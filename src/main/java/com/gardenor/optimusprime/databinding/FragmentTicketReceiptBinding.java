/*
 * Holds typed references to the five views with an id in the ticket receipt layout, plus a
 * ReceiptTicketFragmentVM variable. Static factories build a binding in one of two ways: by
 * inflating fragment_ticket_receipt, or by wrapping a view tree already inflated from it. The
 * short inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. setViewModel is abstract, and
 * getViewModel only reads the field that setter fills.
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
 * Base binding of fragment_ticket_receipt (the receipt page of the ticket stub): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentTicketReceiptBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView bgOverlay;
    @NonNull
    public final com.gardenor.optimusprime.ui.common.custom.PegiImageView cert;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentTicketDetail;
    @NonNull
    public final android.widget.ImageView still;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM mViewModel;

    /**
     * Each view argument goes into a final field, so the references stay fixed for the life of the
     * binding. _localFieldCount passes unchanged to ViewDataBinding, which sizes its tracking of
     * observable fields from it.
     */
    protected FragmentTicketReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bgOverlay
        , com.gardenor.optimusprime.ui.common.custom.PegiImageView cert
        , androidx.recyclerview.widget.RecyclerView fragmentTicketDetail
        , android.widget.ImageView still
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgOverlay = bgOverlay;
        this.cert = cert;
        this.fragmentTicketDetail = fragmentTicketDetail;
        this.still = still;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM getViewModel() {
        // Returns null until setViewModel has stored a model here.
        return mViewModel;
    }

    @NonNull
    public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<FragmentTicketReceiptBinding>inflateInternal(inflater, R.layout.fragment_ticket_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentTicketReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from one and is attached
        // to nothing.
        return ViewDataBinding.<FragmentTicketReceiptBinding>inflateInternal(inflater, R.layout.fragment_ticket_receipt, null, false, component);
    }

    public static FragmentTicketReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentTicketReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_ticket_receipt tree; the base result is cast
        // down to this type.
        return (FragmentTicketReceiptBinding)bind(component, view, R.layout.fragment_ticket_receipt);
    }
}
