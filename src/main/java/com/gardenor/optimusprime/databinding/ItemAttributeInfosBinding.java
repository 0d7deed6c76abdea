/*
 * Gives typed access to the single TextView with an id in the attribute item layout,
 * titleAttribute, and to an AttributeInfosVM variable. A binding is built either by inflating
 * item_attribute_infos or by attaching to a view already inflated from it. The public inflate and
 * bind overloads fill in DataBindingUtil's default component and forward to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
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
 * Base binding of item_attribute_infos (one attribute of the attribute infos dialog): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemAttributeInfosBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleAttribute;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.dialog.AttributeInfosVM mViewModel;

    /**
     * titleAttribute is kept in a final field, so it cannot be swapped after construction. The
     * local field count goes straight to ViewDataBinding.
     */
    protected ItemAttributeInfosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleAttribute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleAttribute = titleAttribute;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.dialog.AttributeInfosVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.dialog.AttributeInfosVM getViewModel() {
        // Null until the subclass's setViewModel has run with a model.
        return mViewModel;
    }

    @NonNull
    public static ItemAttributeInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, which is null if none was ever registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemAttributeInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<ItemAttributeInfosBinding>inflateInternal(inflater, R.layout.item_attribute_infos, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttributeInfosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemAttributeInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root is created without parent layout parameters and
        // stays detached.
        return ViewDataBinding.<ItemAttributeInfosBinding>inflateInternal(inflater, R.layout.item_attribute_infos, null, false, component);
    }

    public static ItemAttributeInfosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemAttributeInfosBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_attribute_infos tree.
        return (ItemAttributeInfosBinding)bind(component, view, R.layout.item_attribute_infos);
    }
}
