/*
 * Binds one TheaterItemVM to a card layout of seven views, pushing the view model's address, name,
 * text color, image, gradient, favourite drawable and premium flag into them, and routes taps on
 * three of the views back to the view model. setViewModel and invalidateAll record what changed in
 * the shared mDirtyFlags bits and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and does only the work they call for. Each click listener carries a
 * source id, and _internalCallbackOnClick maps that id to a view model method, reading mViewModel
 * at tap time so a later setViewModel works without new listeners.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTheaterWithPictureBindingImpl extends ItemTheaterWithPictureBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-to-slot entries are passed to mapBindings for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView premiumIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mIceIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSelectedClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFavoriteClickListener;

    public ItemTheaterWithPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 6 hold the root, bg, bgOverlay, name, address, icFavorite and
        // premiumIcon, cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTheaterWithPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the view model is observed, at local id 0,
        // which setViewModel registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has resolved it into the bindings
        // array.
        this.address.setTag(null);
        this.bg.setTag(null);
        this.bgOverlay.setTag(null);
        this.icFavorite.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumIcon = (android.widget.ImageView) bindings[6];
        this.premiumIcon.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mIceIconClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 are the sourceId cases in _internalCallbackOnClick: 1 runs onSelected
        // from the root, 2 runs toggleFavorite from icFavorite and 3 runs clickIceIcon from
        // premiumIcon.
        mSelectedClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mFavoriteClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings both fills the views and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already selects both the value
                // pass and the listener pass in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and a value of another type under that id fails the cast
        // with ClassCastException. Any other id returns false so the caller knows nothing was
        // applied.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.TheaterItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheaterItemVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 selects only the value pass. Listeners attached earlier stay in place
            // because they read mViewModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.TheaterItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.TheaterItemVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. A change reported for a
        // single property returns false and leaves the views as they are.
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during the update sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
        java.lang.String viewModelAddress = null;
        android.graphics.drawable.Drawable viewModelDrawableFavourite = null;
        int viewModelTextColor = 0;
        android.graphics.drawable.Drawable viewModelGradient = null;
        java.lang.String viewModelImage = null;
        boolean viewModelPremium = false;
        java.lang.Boolean viewModelPremiumJavaLangBooleanFalse = null;
        java.lang.String viewModelName = null;

        // Either bit selects the value pass. With a null view model every value keeps its default:
        // the texts and drawables are null and the color is 0. safeUnbox also turns a null premium
        // into false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.drawableFavourite
                    viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.gradient
                    viewModelGradient = viewModel.getGradient();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.premium
                    viewModelPremiumJavaLangBooleanFalse = viewModel.getPremium();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read safeUnbox(viewModel.premium)
                viewModelPremium = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremiumJavaLangBooleanFalse);
        }
        // Example: after setViewModel alone dirtyFlags is 0x1, so 0x1 & 0x3 is nonzero and these
        // setters run. 0x1 & 0x2 is zero, so the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.address.setText(viewModelAddress);
            this.address.setTextColor(viewModelTextColor);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.bg, viewModelImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, viewModelGradient);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setDrawable(this.icFavorite, viewModelDrawableFavourite);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.premiumIcon, viewModelPremium);
            this.name.setText(viewModelName);
            this.name.setTextColor(viewModelTextColor);
        }
        // Listeners are attached only on a full invalidation, which the constructor always
        // performs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.icFavorite.setOnClickListener(mFavoriteClickListener);
            this.rootLayout.setOnClickListener(mSelectedClickListener);
            this.premiumIcon.setOnClickListener(mIceIconClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at tap time, so a tap while mViewModel is null does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFavorite();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickIceIcon();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
