/*
 * Gives typed access to the accessibility information popup layout: a title, an info text, an OK
 * button, a dismiss button and a plain View named bgDismissButton are held as final fields. Its
 * one variable is typed as the general BaseViewModel, so any view model of that type can be bound.
 * Instances come from inflate, which builds the tree from R.layout.dialog_disabilities_infos, or
 * from bind on a tree already inflated from it. In both cases the data binding runtime creates the
 * concrete subclass.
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
 * Base binding of dialog_disabilities_infos (the accessibility information popup): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class DialogDisabilitiesInfosBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View bgDismissButton;
    @NonNull
    public final android.widget.TextView dismissButton;
    @NonNull
    public final android.widget.TextView infosText;
    @NonNull
    public final android.widget.TextView okButton;
    @NonNull
    public final android.widget.TextView titlePopup;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.BaseViewModel mViewModel;

    /**
     * bgDismissButton is typed as a plain View, unlike the other four, which are TextViews; all
     * arrive already found in the inflated tree.
     */
    protected DialogDisabilitiesInfosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgDismissButton
        , android.widget.TextView dismissButton
        , android.widget.TextView infosText
        , android.widget.TextView okButton
        , android.widget.TextView titlePopup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgDismissButton = bgDismissButton;
        this.dismissButton = dismissButton;
        this.infosText = infosText;
        this.okButton = okButton;
        this.titlePopup = titlePopup;
    }

    /**
     * A subclass implements this; the getter returns mViewModel, null until the subclass writes
     * it.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.BaseViewModel viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding the runtime builds; root receives the tree only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogDisabilitiesInfosBinding>inflateInternal(inflater, R.layout.dialog_disabilities_infos, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static DialogDisabilitiesInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters on the layout's root are dropped, so the popup must be
        // sized where it is added.
        return ViewDataBinding.<DialogDisabilitiesInfosBinding>inflateInternal(inflater, R.layout.dialog_disabilities_infos, null, false, component);
    }

    public static DialogDisabilitiesInfosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DialogDisabilitiesInfosBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDisabilitiesInfosBinding)bind(component, view, R.layout.dialog_disabilities_infos);
    }
}
