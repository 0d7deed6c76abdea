/*
 * Binds the showtime row layout to a MovieShowtimeRowVM. Theme colors, the info button tint and
 * its click listener are applied only on a full invalidation. The view model's showtime list and
 * bottom padding are pushed whenever the view model is set or signals a whole-object change, and a
 * click on the info button calls openAttributeInfos. A two-bit mDirtyFlags (0x1 for the view
 * model, 0x2 for a full invalidation) is set under synchronized(this) by the setter and the
 * callbacks, then snapshotted and cleared by executeBindings.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemMovieShowtimeRowBindingImpl extends ItemMovieShowtimeRowBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // showtime_type has an id but no binding expression; mapping it to slot 3 still hands it
        // to the superclass as showtimeType.
        sViewsWithIds.put(R.id.showtime_type, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener infoButtonClickListener;

    public ItemMovieShowtimeRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (indices 0 to 3) cover the root, the info button, the times layout and
        // showtime_type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is used: the view model under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        this.infoButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showtimesTimes.setTag(null);
        setRootTag(root);
        // listeners
        this.infoButtonClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // This runs after the listener exists because the first pass attaches it to infoButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also lies inside the 0x3 mask, so a full invalidation re-reads the view
                // model values as well as the colors.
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
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM ViewModel) {
        // Slot 0 is moved to the new view model so its whole-object changes reach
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the row; a specific property notification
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
        // Copying and clearing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gardenor.optimusprime.model.Showtime> viewModelShowtimes = null;
        float viewModelPaddingBottom = 0;
        com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM viewModel = mViewModel;
        int colorsColorSecondary = 0;
        int colorsText = 0;

        // With null theme colors, both ints stay 0, which is a transparent background and tint.
        if ((dirtyFlags & 0x2L) != 0) {



                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read colors.colorSecondary
                    colorsColorSecondary = colors.getColorSecondary();
                    // read colors.text
                    colorsText = colors.getText();
                }
        }
        // For example, setViewModel leaves 0x1: 0x1 & 0x2 is zero, so colors are skipped, while
        // 0x1 & 0x3 is non-zero, so padding and showtimes are re-applied.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves the list null and the padding 0, and both values still
                // go to the adapters below.
                if (viewModel != null) {
                    // read viewModel.getShowtimes()
                    viewModelShowtimes = viewModel.getShowtimes();
                    // read viewModel.getPaddingBottom()
                    viewModelPaddingBottom = viewModel.getPaddingBottom();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener does not depend on the view model, so it is attached only on a full
            // invalidation.
            this.infoButton.setOnClickListener(infoButtonClickListener);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.infoButton, colorsText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsColorSecondary));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, viewModelPaddingBottom);
            // The showtimes list is handed to addShowtimes on each view model change, not only
            // when the list itself changes.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.addShowtimes(this.showtimesTimes, viewModelShowtimes);
        }
    }
    /**
     * Only one listener exists, so sourceId is not checked; a click with no view model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelIsNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM viewModel = mViewModel;



        // viewModel != null
        viewModelIsNull = (viewModel) != (null);
        // viewModel.openAttributeInfos()
        if (viewModelIsNull) {


            viewModel.openAttributeInfos();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
