/*
 * Gives typed access to the ticket stub screen's layout: five views that carry an id are held as
 * final fields, and one view-model variable is declared for binding. Instances come from inflate,
 * which builds the tree from R.layout.activity_ticket_stub, or from bind, which wraps a tree that
 * is already inflated. Both routes hand construction to the data binding runtime, which picks the
 * concrete subclass for that layout. The view model is set through an abstract setter so the
 * subclass can register for changes and refresh the views.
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
 * Base binding of activity_ticket_stub (the ticket stub pager): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ActivityTicketStubBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.TextView next;
    @NonNull
    public final android.widget.TextView previous;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator viewPagerIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPagerTicket;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM mViewModel;

    /**
     * The subclass passes 3 as _localFieldCount, one observed slot each for the view model and two
     * of its LiveData fields; the views arrive already found in the inflated tree.
     */
    protected ActivityTicketStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView background
        , android.widget.TextView next
        , android.widget.TextView previous
        , me.relex.circleindicator.CircleIndicator viewPagerIndicator
        , androidx.viewpager.widget.ViewPager viewPagerTicket
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.next = next;
        this.previous = previous;
        this.viewPagerIndicator = viewPagerIndicator;
        this.viewPagerTicket = viewPagerTicket;
    }

    /**
     * The subclass registers the new object for changes and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; root receives the new tree only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityTicketStubBinding>inflateInternal(inflater, R.layout.activity_ticket_stub, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ActivityTicketStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters on the layout's root are not applied, and the returned
        // root is attached to nothing.
        return ViewDataBinding.<ActivityTicketStubBinding>inflateInternal(inflater, R.layout.activity_ticket_stub, null, false, component);
    }

    public static ActivityTicketStubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ActivityTicketStubBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTicketStubBinding)bind(component, view, R.layout.activity_ticket_stub);
    }
}
