/*
 * Gives typed access to the date picker bottom sheet layout: the sheet container, a text view
 * named cgu and the RecyclerView of dates are held as final fields, with one DatePickerItemVM
 * variable. Instances come from inflate, which builds the tree from R.layout.dialog_date_picker,
 * or from bind on a tree already inflated from it. In both cases the data binding runtime creates
 * the concrete subclass.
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
 * Base binding of dialog_date_picker (the date picker bottom sheet): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @NonNull
    public final android.widget.TextView cgu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateList;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM mViewModel;

    /**
     * The three views arrive already found in the inflated tree; the constructor only stores them.
     */
    protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheet
        , android.widget.TextView cgu
        , androidx.recyclerview.widget.RecyclerView dateList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.cgu = cgu;
        this.dateList = dateList;
    }

    /**
     * A subclass implements this; getViewModel returns mViewModel, null until the subclass writes
     * it.
     */
    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated sheet is added to root right away.
        return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the returned root must be placed by the caller.
        return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, null, false, component);
    }

    public static DialogDatePickerBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDatePickerBinding)bind(component, view, R.layout.dialog_date_picker);
    }
}
