/*
 * Applies theme colors from DSTheme to a disabilities-info dialog. The primary color fills the
 * root layout and the secondary color fills the view behind the dismiss button. The title, the
 * info text and the dismiss button take the text color, and the OK button takes the accent color.
 * Colors are applied only when bit 0x2, set by invalidateAll, is dirty. The view model is stored,
 * but no value from it is read when binding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gardenor.optimusprime.ds.DSColors;
import com.gardenor.optimusprime.ds.DSTheme;

public class DialogDisabilitiesInfosBindingImpl extends DialogDisabilitiesInfosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; all six views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DialogDisabilitiesInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, and 1 to 5 hold the title, the dismiss
        // background, the dismiss button, the OK button and the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDisabilitiesInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, matching case 0 in onFieldChange; the casts must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.bgDismissButton.setTag(null);
        this.dismissButton.setTag(null);
        this.infosText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        this.titlePopup.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks a view-model change, which executeBindings
                // does not test.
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
        // Only variable id 4, the view model, is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.BaseViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, registers no listener and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.BaseViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view-model bit; other property ids return false.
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
            // Copying and clearing under the lock lets changes during binding set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorSecondary = 0;
        DSColors colors;
        int colorPrimary;
        int text;
        int colorAccent;
        // If the theme has no colors, every color stays 0.
        if ((dirtyFlags & 0x2L) != 0 && (colors = DSTheme.INSTANCE.getColors()) != null) {
            // read DSTheme.INSTANCE.colors
            colorAccent = colors.getColorAccent();
            colorPrimary = colors.getColorPrimary();
            text = colors.getText();
            colorSecondary = colors.getColorSecondary();
        } else {
            colorAccent = 0;
            colorPrimary = 0;
            text = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A 0 color becomes a transparent ColorDrawable, while a 0 text color makes the text
            // fully transparent.
            ViewBindingAdapter.setBackground(this.bgDismissButton, Converters.convertColorToDrawable(colorSecondary));
            this.dismissButton.setTextColor(text);
            this.infosText.setTextColor(text);
            // The root background uses the primary color, unlike the dismiss background view,
            // which uses the secondary one.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorPrimary));
            this.okButton.setTextColor(colorAccent);
            this.titlePopup.setTextColor(text);
        }
    }
}
