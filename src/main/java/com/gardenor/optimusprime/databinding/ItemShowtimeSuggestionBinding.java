/*
 * Wraps the suggestion item layout, whose only view with an id is the ComposeView itemContent, and
 * offers static inflate and bind factories for item_showtime_suggestion. This binding declares no
 * view model and has no setter or getter for one, so whoever holds it puts content into
 * itemContent directly. The non-deprecated overloads pass DataBindingUtil's default component on
 * to the deprecated ones.
 */
package com.gardenor.optimusprime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Base binding of item_showtime_suggestion (the location-needed message of a showtime list): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemShowtimeSuggestionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.compose.ui.platform.ComposeView itemContent;

    /**
     * itemContent is final and fixed at construction. The Impl subclass supplies bindings[0] here.
     */
    protected ItemShowtimeSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView itemContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContent = itemContent;
    }

    @NonNull
    public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller attaches the
        // view.
        return ViewDataBinding.<ItemShowtimeSuggestionBinding>inflateInternal(inflater, R.layout.item_showtime_suggestion, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemShowtimeSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemShowtimeSuggestionBinding>inflateInternal(inflater, R.layout.item_showtime_suggestion, null, false, component);
    }

    public static ItemShowtimeSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemShowtimeSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_showtime_suggestion tree for the cast to hold.
        return (ItemShowtimeSuggestionBinding)bind(component, view, R.layout.item_showtime_suggestion);
    }
}
