/*
 * Typed handle for fragment_ticket_food_and_beverage, with thirteen final view references and two
 * variables: a BuildConfig instance and an EticketFoodFragmentVM. Static factories inflate the
 * layout or bind an existing view through ViewDataBinding and DataBindingUtil. They return the
 * concrete subclass, which passes the views to the constructor and implements both setters. This
 * class only stores the views and returns the variables.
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
 * Base binding of fragment_ticket_food_and_beverage (the food and beverage page of the ticket stub): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class FragmentTicketFoodAndBeverageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton addGooglePay;
    @NonNull
    public final android.widget.ImageView bgOverlay;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView descriptionTitle;
    /**
     * Declared as a RecyclerView, so its rows come from an adapter set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentTicketDetail;
    @NonNull
    public final android.widget.TextView orderStatus;
    @NonNull
    public final android.widget.TextView orderSummaryTitle;
    @NonNull
    public final android.widget.ImageView qrcode;
    @NonNull
    public final android.widget.TextView qrcodeTitle;
    /**
     * An AppCompatButton, which is a Button subclass, so a regular click listener can be attached
     * through this field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton startMyOrderButton;
    @NonNull
    public final android.widget.ImageView still;
    @NonNull
    public final android.widget.TextView ticketCodeNumber;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.BuildConfig mBuildConfig;
    /**
     * Both variables are independent, each with its own abstract setter; each stays null until its
     * setter is called.
     */
    @Bindable
    protected com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM mViewModel;

    /**
     * Stores each view as given. The parameter order must match what the subclass passes, since
     * seven are TextViews and three are ImageViews.
     */
    protected FragmentTicketFoodAndBeverageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton addGooglePay
        , android.widget.ImageView bgOverlay
        , android.widget.TextView description
        , android.widget.TextView descriptionTitle
        , androidx.recyclerview.widget.RecyclerView fragmentTicketDetail
        , android.widget.TextView orderStatus
        , android.widget.TextView orderSummaryTitle
        , android.widget.ImageView qrcode
        , android.widget.TextView qrcodeTitle
        , androidx.appcompat.widget.AppCompatButton startMyOrderButton
        , android.widget.ImageView still
        , android.widget.TextView ticketCodeNumber
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addGooglePay = addGooglePay;
        this.bgOverlay = bgOverlay;
        this.description = description;
        this.descriptionTitle = descriptionTitle;
        this.fragmentTicketDetail = fragmentTicketDetail;
        this.orderStatus = orderStatus;
        this.orderSummaryTitle = orderSummaryTitle;
        this.qrcode = qrcode;
        this.qrcodeTitle = qrcodeTitle;
        this.startMyOrderButton = startMyOrderButton;
        this.still = still;
        this.ticketCodeNumber = ticketCodeNumber;
        this.title = title;
    }

    /**
     * Abstract: the subclass handles dirty marking and rebinding when the value is set.
     */
    public abstract void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig buildConfig);

    /**
     * Returns the last value from setBuildConfig, or null.
     */
    @Nullable
    public com.gardenor.optimusprime.BuildConfig getBuildConfig() {
        return mBuildConfig;
    }

    /**
     * Abstract like setBuildConfig; the subclass schedules the rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
     * params.
     */
    @NonNull
    public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTicketFoodAndBeverageBinding>inflateInternal(inflater, R.layout.fragment_ticket_food_and_beverage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and leaves attaching to the caller.
     */
    @NonNull
    public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentTicketFoodAndBeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTicketFoodAndBeverageBinding>inflateInternal(inflater, R.layout.fragment_ticket_food_and_beverage, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_ticket_food_and_beverage, cast down to this
     * type.
     */
    public static FragmentTicketFoodAndBeverageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static FragmentTicketFoodAndBeverageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTicketFoodAndBeverageBinding)bind(component, view, R.layout.fragment_ticket_food_and_beverage);
    }
}
