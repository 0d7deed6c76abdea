/*
 * Binds the ticket receipt layout to a ReceiptTicketFragmentVM, filling a title, a certification
 * view, a poster image and the visibility of one more image. setViewModel and LiveData
 * notifications set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes and clears the mask, re-registers observers on the title, pegi and
 * posterLarge LiveData, reads premiumVisibility directly, and updates only the views whose inputs
 * changed. Bits: 0x1 title, 0x2 pegi, 0x4 posterLarge, 0x8 view model, 0x10 full invalidation.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM;

public class FragmentTicketReceiptBindingImpl extends FragmentTicketReceiptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views referenced only by id go into slots 5 and 6 of the bindings array.
        sViewsWithIds.put(R.id.bg_overlay, 5);
        sViewsWithIds.put(R.id.fragment_ticket_detail, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentTicketReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTicketReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cert.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 has no public field; executeBindings sets its visibility from
        // premiumVisibility.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.still.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c),
                // so all four views refresh on the next pass.
                mDirtyFlags = 0x10L;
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
        // Only variable 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((ReceiptTicketFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceiptTicketFragmentVM ViewModel) {
        // Slot 3 follows the view model, and the listener on a previous model is removed.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every per-view mask, so a new model refreshes all four views and
            // re-registers slots 0 to 2 on its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the LiveData registered in executeBindings and slot 3 is the view
        // model; each handler acts only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPegi((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPosterLarge((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ReceiptTicketFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a new title value sets 0x1. Of the per-view masks only 0x19
                    // matches it, so only the title text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPegi(LiveData<String> ViewModelPegi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosterLarge(LiveData<String> ViewModelPosterLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReceiptTicketFragmentVM ViewModel, int fieldId) {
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
            // The mask is taken and cleared together under the lock, so a concurrent change is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPegiGet = null;
        boolean viewModelPremiumVisibility = false;
        java.lang.String viewModelPosterLargeGet = null;
        LiveData<java.lang.String> viewModelTitle = null;
        ReceiptTicketFragmentVM viewModel = mViewModel;
        LiveData<java.lang.String> viewModelPegi = null;
        LiveData<java.lang.String> viewModelPosterLarge = null;

        if ((dirtyFlags & 0x1fL) != 0) {



            // premiumVisibility is read without a registration, so it updates only under bit 0x8
            // or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumVisibility
                        viewModelPremiumVisibility = viewModel.getPremiumVisibility();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Points slot 0 at the current title LiveData; a null model clears the slot,
                    // and the title is then set to null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pegi
                        viewModelPegi = viewModel.getPegi();
                    }
                    // Does the same for slot 1, using the pegi LiveData; pegi changes alone match
                    // only mask 0x1a.
                    updateLiveDataRegistration(1, viewModelPegi);


                    if (viewModelPegi != null) {
                        // read viewModel.pegi.getValue()
                        viewModelPegiGet = viewModelPegi.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.posterLarge
                        viewModelPosterLarge = viewModel.getPosterLarge();
                    }
                    // Does the same for slot 2, using the posterLarge LiveData.
                    updateLiveDataRegistration(2, viewModelPosterLarge);


                    if (viewModelPosterLarge != null) {
                        // read viewModel.posterLarge.getValue()
                        viewModelPosterLargeGet = viewModelPosterLarge.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The rating string, which may be null, goes to setPegi on the cert view.
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelPegiGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.mboundView4, viewModelPremiumVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When there is no poster value yet, a null URL is passed to loadImageUrl.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.still, viewModelPosterLargeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
