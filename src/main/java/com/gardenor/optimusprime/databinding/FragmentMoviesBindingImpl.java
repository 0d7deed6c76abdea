/*
 * Wires the movies layout to MoviesFragmentVM through a bit mask of pending changes. setViewModel,
 * LiveData updates and invalidateAll set bits under a lock, and requestRebind schedules
 * executeBindings. That pass snapshots and clears the mask, re-reads viewModel.textSearch and
 * pushes its value into the search field. The reverse direction runs through
 * searchandroidTextAttrChanged, installed as a text watcher on a full pass, which writes each edit
 * back into the same LiveData. The slot 0 observer then marks the field dirty, and the round trip
 * ends because TextViewBindingAdapter.setText returns early when the text is unchanged.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Binds MoviesFragmentVM to the movies tab: the search field's text is bound both ways to
 * viewModel.textSearch. Bits: 0x1 textSearch, 0x2 the view model, 0x4 everything.
 */
public class FragmentMoviesBindingImpl extends FragmentMoviesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map for mapBindings: views found by id go to slots 2 to 4. Slot 0 is the root,
     * and slot 1 is the search field, which is found by its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.impact_banner, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the search field and stores the current text. This happens only if
        // both a view model and its textSearch are present; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.textSearch.getValue()
            //         is viewModel.textSearch.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextSearch = null;
            if ((viewModel) != (null)) {
                viewModelTextSearch = viewModel.getTextSearch();
                if ((viewModelTextSearch) != (null)) {
                    // LiveData.setValue requires the main thread, which is where the field's text
                    // watcher delivers this callback.
                    viewModelTextSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 5-slot array, and the private constructor takes
     * the views out of it by slot.
     */
    public FragmentMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots: slot 0, for viewModel.textSearch.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags that mapBindings matched on, so these views carry no tag afterwards.
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which shows the current value and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already matches both masks in
                // executeBindings (0x7 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including after construction until the first pass has run.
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
        // Only the viewModel id is accepted; any other id returns false so the caller can tell the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.MoviesFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MoviesFragmentVM ViewModel) {
        // The model itself is not registered for changes; only its textSearch LiveData is
        // observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings call getTextSearch again and move the slot 0 observer
            // to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Returning true makes the base class request
                // a rebind.
                return onChangeViewModelTextSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextSearch, int fieldId) {
        // LiveData reports each change as BR._all. Example: a new value sets 0x1. In the rebind,
        // 0x1 & 0x7 is non-zero, so the text is written; 0x1 & 0x4 is zero, so the watcher is left
        // alone.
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextSearchGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextSearch = null;
        com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel = mViewModel;

        // Any of the three bits forces a re-read. With no view model, the LiveData stays null,
        // slot 0 is unregistered and the field is given null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textSearch
                    viewModelTextSearch = viewModel.getTextSearch();
                }
                // Registers an observer on the LiveData, or swaps it for a new instance. Changes
                // are delivered only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelTextSearch);


                if (viewModelTextSearch != null) {
                    // read viewModel.textSearch.getValue()
                    viewModelTextSearchGetValue = viewModelTextSearch.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelTextSearchGetValue);
        }
        // Only a full pass installs the watcher, so the listener is attached after construction or
        // invalidateAll, not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
}
