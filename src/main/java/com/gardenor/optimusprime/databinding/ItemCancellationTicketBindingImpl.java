/*
 * Binds a cancellation item to a CancellationVM: a single button whose visibility follows
 * getVisibilityCancellation and whose clicks call onClickCancelButton. mDirtyFlags marks a view
 * model change with 0x1 and a full invalidation with 0x2. executeBindings takes and clears these
 * bits under synchronized(this). It attaches the click listener only on full invalidation and
 * recomputes visibility on either bit.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.ui.common.CancellationVM;

/**
 * Implements the click listener interface so mCallback4 forwards clicks to
 * _internalCallbackOnClick.
 */
public class ItemCancellationTicketBindingImpl extends ItemCancellationTicketBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemCancellationTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCancellationTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot and no public view fields; the button stays private as mboundView1.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback4 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both masks, 0x2 and 0x3, so the first pass attaches the listener and
                // sets the visibility.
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
        // Only variable 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((CancellationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancellationVM ViewModel) {
        // Moves slot 0 onto the new model and removes the listener on any previous one.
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
                return onChangeViewModel((CancellationVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CancellationVM ViewModel, int fieldId) {
        // Only whole-object notifications set bit 0x1; notifications for a single property return
        // false.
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
            // The mask is taken and cleared under the same lock that setViewModel and
            // onChangeViewModel use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibilityCancellation = false;
        CancellationVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the flag stays false, so setVisible receives false for
                // the button.
                if (viewModel != null) {
                    // read viewModel.visibilityCancellation
                    viewModelVisibilityCancellation = viewModel.getVisibilityCancellation();
                }
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.mboundView1, viewModelVisibilityCancellation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CancellationVM viewModel = mViewModel;



        // The model is read at click time; a click while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickCancelButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
