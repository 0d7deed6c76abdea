/*
 * Applies theme colors from DSTheme to a date-picker dialog. The secondary color becomes the
 * background of the bottom sheet, the text view and the date list, and the accent color becomes
 * the text view's text color. Colors are applied only when bit 0x2, set by invalidateAll, is
 * dirty. The view model is stored, but no value from it is read when binding.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gardenor.optimusprime.ds.DSColors;
import com.gardenor.optimusprime.ds.DSTheme;

public class DialogDatePickerBindingImpl extends DialogDatePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public DialogDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: index 0 is the root bottom sheet, 1 the date list and 2 the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bottomSheet.setTag(null);
        this.cgu.setTag(null);
        this.dateList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks a view-model change, which no step in
                // executeBindings tests.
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
            setViewModel((com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM ViewModel) {
        // Only stores the reference: it sets no dirty bit, registers no listener and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM ViewModel, int fieldId) {
        // Only fieldId 0 marks the view-model bit; other property ids return false and trigger no
        // rebind.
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
        int colorAccent;
        // If the theme has no colors, accent and secondary both stay 0.
        if ((dirtyFlags & 0x2L) != 0 && (colors = DSTheme.INSTANCE.getColors()) != null) {
            // read DSTheme.INSTANCE.colors
            colorAccent = colors.getColorAccent();
            colorSecondary = colors.getColorSecondary();
        } else {
            colorAccent = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // convertColorToDrawable wraps the color in a ColorDrawable, so a 0 color gives a
            // fully transparent background.
            ViewBindingAdapter.setBackground(this.bottomSheet, Converters.convertColorToDrawable(colorSecondary));
            ViewBindingAdapter.setBackground(this.cgu, Converters.convertColorToDrawable(colorSecondary));
            this.cgu.setTextColor(colorAccent);
            ViewBindingAdapter.setBackground(this.dateList, Converters.convertColorToDrawable(colorSecondary));
        }
    }
}
