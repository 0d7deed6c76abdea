/*
 * Gives typed access to the nine views with an id in the theater showtime section layout, plus a
 * TheaterShowtimeSectionVM variable. Those views are two ConstraintLayouts, a Guideline, the
 * movieName and movieDuration texts, moviePoster with placeholderPoster, and pegi with pegiText.
 * Bindings come from the static inflate overloads, which inflate item_theater_showtime_section, or
 * from bind, which wraps a view already inflated from it. The non-deprecated overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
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
 * Base binding of item_theater_showtime_section (the movie heading of a theater's showtimes): the views with an id and the variables. The
 * subclass does the binding.
 */
public abstract class ItemTheaterShowtimeSectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutInfoMovie;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrarinLayoutMovieInfo;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView movieDuration;
    @NonNull
    public final android.widget.TextView movieName;
    @NonNull
    public final android.widget.ImageView moviePoster;
    @NonNull
    public final com.gardenor.optimusprime.ui.common.custom.PegiImageView pegi;
    @NonNull
    public final android.widget.TextView pegiText;
    @NonNull
    public final android.widget.ImageView placeholderPoster;
    // variables
    @Bindable
    protected com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM mViewModel;

    /**
     * Every view is matched by argument position. Several share a type: constraintLayoutInfoMovie
     * and constrarinLayoutMovieInfo are both ConstraintLayout; movieDuration, movieName and
     * pegiText are all TextView; moviePoster and placeholderPoster are both ImageView. A swap
     * within any of these groups compiles without error but binds fields to the wrong views.
     */
    protected ItemTheaterShowtimeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutInfoMovie
        , androidx.constraintlayout.widget.ConstraintLayout constrarinLayoutMovieInfo
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView movieDuration
        , android.widget.TextView movieName
        , android.widget.ImageView moviePoster
        , com.gardenor.optimusprime.ui.common.custom.PegiImageView pegi
        , android.widget.TextView pegiText
        , android.widget.ImageView placeholderPoster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutInfoMovie = constraintLayoutInfoMovie;
        this.constrarinLayoutMovieInfo = constrarinLayoutMovieInfo;
        this.guideline = guideline;
        this.movieDuration = movieDuration;
        this.movieName = movieName;
        this.moviePoster = moviePoster;
        this.pegi = pegi;
        this.pegiText = pegiText;
        this.placeholderPoster = placeholderPoster;
    }

    public abstract void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM viewModel);

    @Nullable
    public com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM getViewModel() {
        // Returns null before the subclass's setViewModel has stored a model.
        return mViewModel;
    }

    @NonNull
    public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the section is added to root at once. With false, root only
        // provides layout parameters, and the caller must add the view.
        return ViewDataBinding.<ItemTheaterShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_theater_showtime_section, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static ItemTheaterShowtimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the section root has no parent layout parameters.
        return ViewDataBinding.<ItemTheaterShowtimeSectionBinding>inflateInternal(inflater, R.layout.item_theater_showtime_section, null, false, component);
    }

    public static ItemTheaterShowtimeSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static ItemTheaterShowtimeSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_theater_showtime_section tree; the cast narrows the
        // base result.
        return (ItemTheaterShowtimeSectionBinding)bind(component, view, R.layout.item_theater_showtime_section);
    }
}
