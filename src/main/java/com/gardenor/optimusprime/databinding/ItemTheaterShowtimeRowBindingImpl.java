/*
 * Binds a showtime row to a TheaterShowtimeRowVM using two dirty bits: 0x1 for a new or changed
 * view model and 0x2 for a full invalidation. executeBindings reads the showtimes and bottom
 * padding when either bit is set. It sets the theme colors, the background and the info button
 * listener only on 0x2. A tap on the info button calls openAttributeInfos on the current view
 * model.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.generated.callback.OnClickListener;

public class ItemTheaterShowtimeRowBindingImpl extends ItemTheaterShowtimeRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // showtime_type is a ComposeView with an id but no binding expression, so it is found by
        // id and stored at slot 3.
        sViewsWithIds.put(R.id.showtime_type, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ItemTheaterShowtimeRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setViewModel uses to register the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            );
        this.infoButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showtimesTimes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 by itself suffices because the view model values are gated on 0x3, which
                // includes it.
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
        // Only id 4 is accepted; any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM ViewModel) {
        // Moves the observer in slot 0 to the new view model, so its whole-object changes come
        // back through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 re-reads showtimes and padding but not the colors, because those need
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM ViewModel, int fieldId) {
        // Only fieldId 0 schedules a rebind; other property ids return false.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during the update set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gardenor.optimusprime.model.Showtime> viewModelGetShowtimes = null;
        com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM viewModel = mViewModel;
        float viewModelGetPaddingBottom = 0f;

        int viewModelGetColorText = 0;
        android.content.res.ColorStateList convertColorToColorStateListViewModelGetColorText = null;
        int viewModelGetColorSecondary = 0;
        android.graphics.drawable.ColorDrawable convertColorToDrawableViewModelGetColorSecondary = null;

        // 0x3 is 0x1 and 0x2 together. With no view model, the showtimes stay null and the padding
        // stays 0f, and both are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.getShowtimes()
                    viewModelGetShowtimes = viewModel.getShowtimes();
                    // read ViewModel.getPaddingBottom()
                    viewModelGetPaddingBottom = viewModel.getPaddingBottom();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Colors come from DSTheme, not the view model; if getColors returns null, both
                // colors stay 0.
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colors != null) {

                        viewModelGetColorText = colors.getText();

                        viewModelGetColorSecondary = colors.getColorSecondary();
                }


                    // read androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewModel.getColorText())
                    convertColorToColorStateListViewModelGetColorText = androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGetColorText);
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModel.getColorSecondary())
                    convertColorToDrawableViewModelGetColorSecondary = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetColorSecondary);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached once, on the full-invalidation pass, and checks for a view
            // model only when tapped.
            this.infoButton.setOnClickListener(mCallback27);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, convertColorToDrawableViewModelGetColorSecondary);
            // setImageTintList is called only on API 21 and above, so older devices show the info
            // icon untinted.
            if(getBuildSdkInt() >= 21) {
                this.infoButton.setImageTintList(convertColorToColorStateListViewModelGetColorText);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getPaddingBottom is a float passed as-is to the padding adapter. addShowtimes
            // receives the list unchanged, including null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelGetPaddingBottom);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.addShowtimes(this.showtimesTimes, viewModelGetShowtimes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local so the null check and the openAttributeInfos call
        // act on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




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
