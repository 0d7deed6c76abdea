/*
 * Binds one attribute row to an AttributeInfosVM, putting its name in titleAttribute and its
 * description in a second text view. Only the view model itself is observed, and its properties
 * are read through plain getters, so any rebind refreshes both texts together. Bit 0x1 marks a
 * view model change and 0x2 a full invalidation. executeBindings takes and clears these bits under
 * synchronized(this) before writing.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.ui.common.dialog.AttributeInfosVM;

public class ItemAttributeInfosBindingImpl extends ItemAttributeInfosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is referenced by id alone, so all three slots come from bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAttributeInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the title text and the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAttributeInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleAttribute.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass writes both texts, as nulls if no
                // view model is set yet.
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
            setViewModel((AttributeInfosVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AttributeInfosVM ViewModel) {
        // Moves slot 0 to the new model; its whole-object notifications come back through
        // onFieldChange.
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
                return onChangeViewModel((AttributeInfosVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AttributeInfosVM ViewModel, int fieldId) {
        // A notification with any fieldId other than 0 is ignored, so a change to a single
        // property alone does not refresh the texts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAttributeDescription = null;
        AttributeInfosVM viewModel = mViewModel;
        java.lang.String viewModelAttributeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both strings null, and both texts are then set to null.
                if (viewModel != null) {
                    // read viewModel.attributeDescription
                    viewModelAttributeDescription = viewModel.getAttributeDescription();
                    // read viewModel.attributeName
                    viewModelAttributeName = viewModel.getAttributeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setText(viewModelAttributeDescription);
            this.titleAttribute.setText(viewModelAttributeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
