/*
 * Connects the location picker layout to PickLocationFragmentVM through two observed slots: slot 1
 * holds the view model as a data-binding Observable, and slot 0 holds its userInput
 * MutableStateFlow. Changes set bits in mDirtyFlags under a lock, and requestRebind schedules
 * executeBindings. That pass clears the mask, re-reads userInput, re-registers its collection and
 * writes the value into the search field. Edits flow back through searchandroidTextAttrChanged,
 * installed as a text watcher on a full pass, which sets the StateFlow's value. The flow's
 * emission then dirties slot 0, and the rebind finds the text unchanged.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Binds PickLocationFragmentVM to the location picker: the search field's text is bound both ways
 * to the userInput StateFlow. Bits: 0x1 userInput, 0x2 the view model, 0x4 everything.
 */
public class FragmentPickLocationBindingImpl extends FragmentPickLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from these ids. Slot 0 is the root layout, and slot 1 is the search
        // field, found by its binding tag.
        sViewsWithIds.put(R.id.loading_indicator, 2);
        sViewsWithIds.put(R.id.list_recent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on each edit. The text is dropped when there is no view model or its userInput is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userInput.getValue()
            //         is viewModel.userInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM viewModel = mViewModel;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUserInput = null;
            if ((viewModel) != (null)) {
                viewModelUserInput = viewModel.getUserInput();
                if ((viewModelUserInput) != (null)) {
                    // A StateFlow ignores a value equal to its current one, so writing back the
                    // same text does not emit.
                    viewModelUserInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPickLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the search field, the loading indicator and the recent list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPickLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for userInput and 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Starts from bit 0x4, so the first pass binds the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both masks in executeBindings match.
                mDirtyFlags = 0x4L;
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
        // Any id other than viewModel leaves the binding unchanged and returns false.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM ViewModel) {
        // Moves the slot 1 listener from the old model to the new one before storing it. This call
        // needs the model to implement the data-binding Observable interface.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getUserInput again and re-register the flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the userInput flow and slot 1 is the view model; unknown slots report no
            // change.
            case 0 :
                return onChangeViewModelUserInput((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInput(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelUserInput, int fieldId) {
        // A flow emission arrives as BR._all and sets bit 0x1.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM ViewModel, int fieldId) {
        // Only a change of the whole model (BR._all) marks it dirty. A notification for a single
        // property id returns false and triggers no rebind.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInputGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUserInput = null;
        com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM viewModel = mViewModel;

        // Example: setViewModel leaves 0x2. Since 0x2 & 0x7 is non-zero, userInput is re-read and
        // written to the field; since 0x2 & 0x4 is zero, the watcher is not reinstalled.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInput
                    viewModelUserInput = viewModel.getUserInput();
                }
                // The flow is collected while the lifecycle owner is started.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUserInput);


                // With a null model or a null flow the value stays null, so the field is given
                // null text.
                if (viewModelUserInput != null) {
                    // read viewModel.userInput.getValue()
                    viewModelUserInputGetValue = viewModelUserInput.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelUserInputGetValue);
        }
        // The watcher is installed only on a full pass, after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
}
