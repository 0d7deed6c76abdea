/*
 * Binds the food-and-beverage ticket layout to an EticketFoodFragmentVM. The constructor maps the
 * view tree into typed fields. setViewModel and the LiveData change callbacks set bits in
 * mDirtyFlags under synchronized(this) and request a rebind. executeBindings takes and clears that
 * mask, re-reads the view-model values behind each set bit, and re-registers observers on three
 * LiveData objects. It then writes only to the views whose inputs changed. Bits: 0x1 order status,
 * 0x2 Google Pay visibility, 0x4 view model, 0x8 start-order enabled state, 0x20 full
 * invalidation. Both button listeners return through _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM;

/**
 * Implements the click listener interface so both button listeners lead into
 * _internalCallbackOnClick, told apart by source id.
 */
public class FragmentTicketFoodAndBeverageBindingImpl extends FragmentTicketFoodAndBeverageBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places views that are referenced only by id into fixed slots 9 to 13 of the bindings
        // array, so mapBindings can put them where the constructor expects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_overlay, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.qrcode_title, 11);
        sViewsWithIds.put(R.id.orderSummaryTitle, 12);
        sViewsWithIds.put(R.id.fragmentTicketDetail, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentTicketFoodAndBeverageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, covering slots 0 to 13 used by the constructor and the
        // static id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTicketFoodAndBeverageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        // Views are cast out of fixed slots in the order the superclass constructor takes them, so
        // a slot moved in the layout must be moved here too.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find each bound view, including mboundView0,
        // which is kept only as a private field.
        this.addGooglePay.setTag(null);
        this.description.setTag(null);
        this.descriptionTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderStatus.setTag(null);
        this.qrcode.setTag(null);
        this.startMyOrderButton.setTag(null);
        this.still.setTag(null);
        this.ticketCodeNumber.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, because the first executeBindings pass attaches
        // mCallback2 and mCallback3 under the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 alone matches every mask in executeBindings
                // (0x2f, 0x25, 0x24, 0x26, 0x2c, 0x20), so the next pass is a full one, including
                // the one-time listener and visibility setup.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 1 and 4 belong to this layout; any other id returns false so the
        // caller knows the value was not taken.
        boolean variableSet = true;
        if (1 == variableId) {
            setBuildConfig((com.gardenor.optimusprime.BuildConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((EticketFoodFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig BuildConfig) {
        // Stores the reference only: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mBuildConfig = BuildConfig;
    }

    @Override
    public void setViewModel(@Nullable EticketFoodFragmentVM ViewModel) {
        // Moves observable slot 2 onto the new view model and drops the listener on any previous
        // one; later notifications from it arrive as onFieldChange(2, ...).
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x25, 0x24, 0x26 and 0x2c, so a new model causes all three
            // LiveData objects to be fetched from it and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0, 1 and 3 are the LiveData registered in
        // executeBindings, and 2 is the view model itself. A true result marks the binding for
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderStatusDisplayed((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityGooglePlayButton((LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((EticketFoodFragmentVM) object, fieldId);
            case 3 :
                return onChangeViewModelStartMyOrderButtonEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatusDisplayed(LiveData<java.lang.String> ViewModelOrderStatusDisplayed, int fieldId) {
        // Only fieldId 0 is acted on. For example, a new status value sets 0x1, which matches mask
        // 0x25 but not 0x24, so only the orderStatus text is rewritten while the qrcode and poster
        // stay untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityGooglePlayButton(LiveData<java.lang.Integer> ViewModelVisibilityGooglePlayButton, int fieldId) {
        // Bit 0x2 matches only masks 0x2f and 0x26, so just the Google Pay button visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EticketFoodFragmentVM ViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the view model dirty; a notification
        // for a single property returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartMyOrderButtonEnabled(LiveData<java.lang.Boolean> ViewModelStartMyOrderButtonEnabled, int fieldId) {
        // Bit 0x8 matches only the 0x2c mask, which re-reads the enabled state of
        // startMyOrderButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the same lock, so a change that arrives during the
            // pass sets a fresh bit and leads to another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderStatusDisplayed = null;
        java.lang.Integer viewModelVisibilityGooglePlayButtonGet = null;
        int viewModelVisibilityGooglePlayButtonGetInt = 0;
        java.lang.Boolean viewModelStartMyOrderButtonEnabledGet = null;
        LiveData<java.lang.String> viewModelOrderStatusDisplayedLiveData = null;
        java.lang.String viewModelQrcodeCode = null;
        LiveData<java.lang.Integer> viewModelVisibilityGooglePlayButtonLiveData = null;
        java.lang.String viewModelPosterLarge = null;
        boolean viewModelStartMyOrderButtonEnabledGetBoolean = false;
        // Reads the field once so the whole pass works on a single view model.
        EticketFoodFragmentVM viewModel = mViewModel;
        boolean viewModelQrcodeCondition = false;
        LiveData<java.lang.Boolean> viewModelStartMyOrderButtonEnabledLiveData = null;

        // 0x2f combines every input bit, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x2fL) != 0) {



            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStatusDisplayed
                        viewModelOrderStatusDisplayedLiveData = viewModel.getOrderStatusDisplayed();
                    }
                    // Points slot 0 at the current LiveData, or clears the slot when the view
                    // model is null, so a replaced model's stream is observed instead of the old
                    // one's.
                    updateLiveDataRegistration(0, viewModelOrderStatusDisplayedLiveData);


                    // With no LiveData or no value yet, the order status text is set to null.
                    if (viewModelOrderStatusDisplayedLiveData != null) {
                        // read viewModel.orderStatusDisplayed.getValue()
                        viewModelOrderStatusDisplayed = viewModelOrderStatusDisplayedLiveData.getValue();
                    }
            }
            // number, barcode and posterLarge come from plain getters with no registration. They
            // refresh only under the view model or invalidate bit, not when their values change on
            // their own.
            if ((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelQrcodeCode = viewModel.getNumber();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityGooglePlayButton
                        viewModelVisibilityGooglePlayButtonLiveData = viewModel.getVisibilityGooglePlayButton();
                    }
                    // Does the same re-registration for slot 1, using the visibility LiveData.
                    updateLiveDataRegistration(1, viewModelVisibilityGooglePlayButtonLiveData);


                    // A null LiveData or value leaves the Integer null; safeUnbox then yields 0,
                    // which is View.VISIBLE, so the button is shown by default.
                    if (viewModelVisibilityGooglePlayButtonLiveData != null) {
                        // read viewModel.visibilityGooglePlayButton.getValue()
                        viewModelVisibilityGooglePlayButtonGet = viewModelVisibilityGooglePlayButtonLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibilityGooglePlayButton.getValue())
                    viewModelVisibilityGooglePlayButtonGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGooglePlayButtonGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startMyOrderButtonEnabled
                        viewModelStartMyOrderButtonEnabledLiveData = viewModel.getStartMyOrderButtonEnabled();
                    }
                    // Does the same re-registration for slot 3, using the enabled-state LiveData.
                    updateLiveDataRegistration(3, viewModelStartMyOrderButtonEnabledLiveData);


                    // A missing value unboxes to false, which leaves startMyOrderButton disabled.
                    if (viewModelStartMyOrderButtonEnabledLiveData != null) {
                        // read viewModel.startMyOrderButtonEnabled.getValue()
                        viewModelStartMyOrderButtonEnabledGet = viewModelStartMyOrderButtonEnabledLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startMyOrderButtonEnabled.getValue())
                    viewModelStartMyOrderButtonEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartMyOrderButtonEnabledGet);
            }
            if ((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcode
                        viewModelQrcodeCondition = viewModel.isBarcode();
                    }
            }
            if ((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.posterLarge
                        viewModelPosterLarge = viewModel.getPosterLarge();
                    }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.addGooglePay.setVisibility(viewModelVisibilityGooglePlayButtonGetInt);
        }
        // Bit 0x20 is set only by invalidateAll, so the listeners are attached and these four
        // views hidden once per full invalidation. No other block in this method changes their
        // visibility afterward.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addGooglePay.setOnClickListener(mCallback2);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.description, false);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.descriptionTitle, false);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.orderStatus, false);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.startMyOrderButton, false);
            this.startMyOrderButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, viewModelOrderStatusDisplayed);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The same number feeds both the code image and the ticketCodeNumber text; isBarcode
            // is passed to setBarOrQrCode alongside a fixed false.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelQrcodeCode, viewModelQrcodeCondition, false);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.still, viewModelPosterLarge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeNumber, viewModelQrcodeCode);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.startMyOrderButton.setEnabled(viewModelStartMyOrderButtonEnabledGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EticketFoodFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each listener was given in the constructor; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            // Comes from startMyOrderButton through mCallback3.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The view model is read at click time, so a click made while none is set is
                // ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.prepareConcession(true);
                }


                break;
            }
            // Comes from addGooglePay through mCallback2.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickOnSaveOnGooglePlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
