/*
 * Binds a theater section header to a MovieShowtimeSectionVM. It fills the theater name, the
 * distance, and the favourite icon's drawable and visibility from the view model, and paints the
 * section colors from DSTheme on a full invalidation. There are no click listeners. mDirtyFlags
 * uses 0x1 for a view model change and 0x2 for a full invalidation; executeBindings snapshots and
 * clears the mask under synchronized(this).
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMovieShowtimeSectionBindingImpl extends ItemMovieShowtimeSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are listed, so only views carrying binding tags are mapped, into slots
        // 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMovieShowtimeSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the theater name, the favourite icon and the distance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is used: the view model under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.distance.setTag(null);
        this.favourite.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.theaterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 is inside the 0x3 mask, a full invalidation refreshes both the
                // colors and the view model values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM ViewModel) {
        // Slot 0 follows the current view model, so its whole-object changes mark bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the section; any specific property id
        // returns false.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock keeps changes made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsFavouriteTheater = null;
        java.lang.String viewModelTheaterName = null;
        int colorsSubtitleShowtimeSection = 0;
        // Read once so the whole pass uses the same view model.
        com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM viewModel = mViewModel;
        int colorsIconShowtimeSection = 0;
        android.graphics.drawable.Drawable viewModelDrawableFavourite = null;
        int colorsBgShowtimeSection = 0;
        java.lang.String viewModelDistance = null;
        int colorsTitleShowtimeSection = 0;
        boolean viewModelIsFavouriteTheaterSafeUnboxViewModelIsFavouriteTheater = false;

        // With null theme colors, all four ints stay 0, which is transparent.
        if ((dirtyFlags & 0x2L) != 0) {



                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read colors.subtitleShowtimeSection
                    colorsSubtitleShowtimeSection = colors.getSubtitleShowtimeSection();
                    // read colors.iconShowtimeSection
                    colorsIconShowtimeSection = colors.getIconShowtimeSection();
                    // read colors.bgShowtimeSection
                    colorsBgShowtimeSection = colors.getBgShowtimeSection();
                    // read colors.titleShowtimeSection
                    colorsTitleShowtimeSection = colors.getTitleShowtimeSection();
                }
        }
        // All four values are read together, so any view model change refreshes name, distance and
        // favourite state at once.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model, the strings and drawable stay null and the Boolean stays
                // null.
                if (viewModel != null) {
                    // read viewModel.getDrawableFavourite()
                    viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                    // read viewModel.isFavouriteTheater()
                    viewModelIsFavouriteTheater = viewModel.isFavouriteTheater();
                    // read viewModel.getTheaterName()
                    viewModelTheaterName = viewModel.getTheaterName();
                    // read viewModel.getDistance()
                    viewModelDistance = viewModel.getDistance();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFavouriteTheater())
                viewModelIsFavouriteTheaterSafeUnboxViewModelIsFavouriteTheater = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavouriteTheater);
            // The favourite outcome is recorded only in the local copy, 0x8 for true and 0x4 for
            // false; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, if isFavouriteTheater() returns null, safeUnbox gives false and 0x4
                // is set.
                if(viewModelIsFavouriteTheaterSafeUnboxViewModelIsFavouriteTheater) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.distance.setText(viewModelDistance);
            // Visibility uses the unboxed flag, so a null isFavouriteTheater hides the icon even
            // when a drawable is supplied.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.favourite, viewModelIsFavouriteTheaterSafeUnboxViewModelIsFavouriteTheater);
            // The drawable is set whether or not the icon is visible, so it is ready when the flag
            // turns true.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favourite, viewModelDrawableFavourite);
            // setText(null) shows empty text when there is no view model.
            this.theaterName.setText(viewModelTheaterName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.distance.setTextColor(colorsSubtitleShowtimeSection);
            // The tint is applied on full invalidation only, so a drawable swapped in by a later
            // view model change keeps the last tint set on this view.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.favourite, colorsIconShowtimeSection);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgShowtimeSection));
            this.theaterName.setTextColor(colorsTitleShowtimeSection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isFavouriteTheater is false
        flag 3 (0x8L): viewModel.isFavouriteTheater is true
    flag mapping end*/
}
