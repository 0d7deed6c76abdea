/*
 * Binds the theaters screen layout to a TheatersFragmentVM and a ListUIConfig. It holds the
 * layout's views and watches five observable sources from the view model, then pushes colors,
 * visibility, text and image resources into the views. Setters and change callbacks only set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits in one step and recomputes only the values whose inputs are dirty, setting extra bits on a
 * local copy to record which branch each condition took. Clicks on the search field and the reload
 * button come back through _internalCallbackOnClick, which forwards them to the current view
 * model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implements the click callback interface so that both button listeners share one dispatch method
 * keyed by a source id.
 */
public class FragmentTheatersBindingImpl extends FragmentTheatersBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no bound expressions to their slots 11 to 14 in the bindings
        // array, so mapBindings can still find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_movies_page, 11);
        sViewsWithIds.put(R.id.search_bar, 12);
        sViewsWithIds.put(R.id.fake, 13);
        sViewsWithIds.put(R.id.fake_location_view, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Collapsing toolbar at slot 1; only its background color is bound.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    /**
     * Progress bar at slot 10, given the inverse of dataLoaded as its visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Listener for the reload button, dispatched with source id 2; the one above it serves the
     * search field with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    // bits 0-4: observed fields, 5: config, 6: full rebind; higher bits record evaluated branches
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and collects 15 views into an array indexed by slot,
     * which the private constructor then unpacks.
     */
    public FragmentTheatersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTheatersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the parent is the number of observable slots, matching ids 0 to 4
        // handled in onFieldChange; the casts hand the parent its public view fields in the order
        // it expects.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Clearing each bound view's tag removes the marker used to locate it during mapBindings.
        this.bgLocation.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.icLocation.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.reloadButton.setTag(null);
        this.search.setTag(null);
        this.swipeRefresh.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback77 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback78 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, because the first full pass attaches mCallback77
        // and mCallback78 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 is part of every mask that guards a view write
                // in executeBindings, so it alone forces every value to be recomputed and every
                // view to be set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full-rebind request, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 2 and 4 route to setConfig and setViewModel; for any other id nothing is
        // stored and false tells the caller the variable was not taken.
        boolean variableSet = true;
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.TheatersFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        // The config is not registered for observation, so changes inside the same ListUIConfig
        // object go unseen; only passing a config through this setter marks bit 0x20 and schedules
        // a rebind.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheatersFragmentVM ViewModel) {
        // Registering in slot 4 makes the view model's own notifications arrive through
        // onChangeViewModel; the nested observables it exposes are registered later, in
        // executeBindings, once their current instances are read.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from one of the registered slots 0 to 4 to the handler that marks that
        // slot's dirty bit; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLabelSelectedLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.TheatersFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * The four per-field handlers below share one shape: only field id 0 marks the matching dirty
     * bit and returns true so a rebind is scheduled, while any other id is ignored.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoaded(androidx.databinding.ObservableBoolean ViewModelDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelSelectedLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabelSelectedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-view-model change reuses bit 0x10, the bit setViewModel marks, so every value read
     * from the view model is recomputed.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.TheatersFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, computes each derived value only when one of its inputs
     * is dirty, then writes to the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while this
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        // Local copies keep one config and one view model for the whole pass even if a setter
        // swaps them meanwhile.
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel = mViewModel;
        int configReloadMessageId = 0;
        boolean viewModelEmptyGetValue = false;
        boolean notViewModelEmpty = false;
        int colorsIconEmptyMessage = 0;
        boolean viewModelHasMargin = false;
        float viewModelPaddingTop = 0;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        boolean viewModelDataLoadedGet = false;
        boolean notViewModelDataLoaded = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabelSelectedLocation = null;
        java.lang.String viewModelLabelSelectedLocationGetValue = null;
        boolean configHasEmpty = false;
        androidx.databinding.ObservableBoolean viewModelDataLoaded = null;
        int colorsColorPrimary = 0;
        androidx.databinding.ObservableBoolean viewModelError = null;
        int colorsTintSearchfield = 0;
        boolean viewModelErrorGet = false;
        int colorsHintSearchfield = 0;
        int colorsBgAroundSearchfield = 0;
        int colorsText = 0;
        int colorsTextSearchfield = 0;
        boolean configReloadMessageIdNonZero = false;
        boolean listVisibleBase = false;
        boolean emptyAndError = false;
        boolean configHasError = false;
        boolean emptyErrorShown = false;
        boolean notConfigHasError = false;
        int configEmptyMessageId = 0;
        int configEmptyImageId = 0;
        int configErrorImageId = 0;
        int configErrorMessageId = 0;
        int emptyMessageResource = 0;
        int emptyImageResource = 0;
        boolean reloadButtonVisible = false;
        boolean listVisible = false;
        boolean emptyViewsVisible = false;

        // Mask 0x60 is config or full rebind; with a null config the id stays 0, and that 0 is
        // what the reload button's text is then set to.
        if ((dirtyFlags & 0x60L) != 0) {
                if (config != null) {
                    // read config.reloadMessageId
                    configReloadMessageId = config.getReloadMessageId();
                }
        }
        // Theme colors are read only on a full rebind, so later changes to the theme's colors
        // reach the views only after invalidateAll; if colors is null every color stays 0.
        if ((dirtyFlags & 0x40L) != 0) {
                // read DSTheme.INSTANCE.colors
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

            if (colors != null) {
                // read DSTheme.INSTANCE.colors.iconEmptyMessage
                colorsIconEmptyMessage = colors.getIconEmptyMessage();
                // read DSTheme.INSTANCE.colors.colorPrimary
                colorsColorPrimary = colors.getColorPrimary();
                // read DSTheme.INSTANCE.colors.tintSearchfield
                colorsTintSearchfield = colors.getTintSearchfield();
                // read DSTheme.INSTANCE.colors.hintSearchfield
                colorsHintSearchfield = colors.getHintSearchfield();
                // read DSTheme.INSTANCE.colors.bgAroundSearchfield
                colorsBgAroundSearchfield = colors.getBgAroundSearchfield();
                // read DSTheme.INSTANCE.colors.text
                colorsText = colors.getText();
                // read DSTheme.INSTANCE.colors.textSearchfield
                colorsTextSearchfield = colors.getTextSearchfield();
            }
        }

        // Mask 0x79 covers every input of the empty state: full rebind, config, view model, error
        // and empty.
        if ((dirtyFlags & 0x79L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                // Registers the current empty LiveData in slot 0 so its later value changes reach
                // onChangeViewModelEmpty; this runs on every such pass because the view model may
                // have been replaced.
                updateLiveDataRegistration(0, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read mViewModel.empty.value
                    viewModelEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty.getValue());
                }

                // Branch bits go only into the local copy: 0x100 and 0x4000 mark empty as true,
                // 0x80 and 0x2000 mark it false, and later steps test them to decide which config
                // fields to read.
                if((dirtyFlags & 0x79L) != 0) {
                    if(viewModelEmptyGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read !viewModelEmptyGetValue
                notViewModelEmpty = !viewModelEmptyGetValue;
            // 0x20000 records the empty case again so that config.hasEmpty gets read, while
            // 0x40000 marks the list as visible without needing it.
            if((dirtyFlags & 0x79L) != 0) {
                if(notViewModelEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // hasMargin is a plain getter with no observer, so it is reread only when the view model
        // or a full rebind is dirty; true gives the dimension resource in pixels as top padding,
        // false gives 0.
        if ((dirtyFlags & 0x50L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.hasMargin
                    viewModelHasMargin = viewModel.getHasMargin();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(viewModelHasMargin) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read viewModelHasMargin ? @dimen/teads_action_bar_default_height_material : 0
            viewModelPaddingTop = viewModelHasMargin ? mboundView0.getResources().getDimension(R.dimen.teads_action_bar_default_height_material) : 0;
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.dataLoaded
                    viewModelDataLoaded = viewModel.getDataLoaded();
                }
                // Registers dataLoaded in slot 1; the progress bar and the swipe refresh layout
                // later receive opposite values from this one flag.
                updateRegistration(1, viewModelDataLoaded);

                if (viewModelDataLoaded != null) {
                    // read mViewModel.dataLoaded.get()
                    viewModelDataLoadedGet = viewModelDataLoaded.get();
                }

                // read !viewModelDataLoadedGet
                notViewModelDataLoaded = !viewModelDataLoadedGet;
        }
        if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.labelSelectedLocation
                    viewModelLabelSelectedLocation = viewModel.getLabelSelectedLocation();
                }
                // Slot 2 watches the selected location label, whose value becomes the search
                // field's text; a null LiveData or value leaves that text null.
                updateLiveDataRegistration(2, viewModelLabelSelectedLocation);

                if (viewModelLabelSelectedLocation != null) {
                    // read mViewModel.labelSelectedLocation.value
                    viewModelLabelSelectedLocationGetValue = viewModelLabelSelectedLocation.getValue();
                }
        }
        // Mask 0x78 includes config because the error flag chooses which config ids feed the empty
        // image and message.
        if ((dirtyFlags & 0x78L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(3, viewModelError);

                if (viewModelError != null) {
                    // read mViewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // 0x4000000 and 0x40000000 select the error message and image ids; 0x2000000 and
            // 0x20000000 select the empty ones.
            if((dirtyFlags & 0x78L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // config.hasEmpty is needed only when the list is empty (0x4000 or 0x20000); 0x10000000
        // and 0x8000000 record its two outcomes.
        if ((dirtyFlags & 0x24000L) != 0) {
                if (config != null) {
                    // read config.hasEmpty
                    configHasEmpty = config.getHasEmpty();
                }
            if((dirtyFlags & 0x4000L) != 0) {
                if(configHasEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // In the empty case the list stays visible only when the config has no empty view to
            // show instead.
            if((dirtyFlags & 0x20000L) != 0) {
                // read !configHasEmpty
                listVisibleBase = !configHasEmpty;
            }
        }

        // With empty true (0x100), error is read and registered in slot 3 even when mask 0x78 is
        // clean, for example when only the empty value changed, so error changes stay watched in
        // the empty state.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(3, viewModelError);

                if (viewModelError != null) {
                    // read mViewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x78L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // emptyAndError is true only for an empty list with error set; listVisibleBase becomes
        // true whenever the list is not empty and otherwise keeps the !hasEmpty value from above.
        if ((dirtyFlags & 0x79L) != 0) {
                // read viewModelEmptyGetValue ? viewModelErrorGet : false
                emptyAndError = viewModelEmptyGetValue ? viewModelErrorGet : false;

                // read notViewModelEmpty ? true : !configHasEmpty
                if (notViewModelEmpty) {
                    listVisibleBase = true;
                }
            // 0x400000 asks for config.hasError; 0x800 marks a hidden base list, which then needs
            // error and hasError to decide whether the list may still show.
            if((dirtyFlags & 0x79L) != 0) {
                if(emptyAndError) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x79L) != 0) {
                if(listVisibleBase) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            // These values feed only view writes guarded by the same 0x79 mask, so the false here
            // is never applied.
            emptyAndError = false;
            listVisibleBase = false;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                if (config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
        }
        // Mask 0x8000800 covers a hidden base list and a config with no empty view; both outcomes
        // depend on error, so it is read and registered here as well.
        if ((dirtyFlags & 0x8000800L) != 0) {
                if (viewModel != null) {
                    // read mViewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(3, viewModelError);

                if (viewModelError != null) {
                    // read mViewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x78L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // emptyErrorShown is true only for an empty list with error set and a config whose
        // hasError is true; 0x400 then asks for the reload message id.
        if ((dirtyFlags & 0x79L) != 0) {
                // read emptyAndError ? config.hasError : false
                emptyErrorShown = emptyAndError ? configHasError : false;
            if((dirtyFlags & 0x79L) != 0) {
                if(emptyErrorShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Mask 0x67100400 joins every branch bit that needs a config field, and each field is read
        // only under its own bit, so fields of branches not taken stay 0.
        if ((dirtyFlags & 0x67100400L) != 0) {
                if ((dirtyFlags & 0x2000000L) != 0 && config != null) {
                    // read config.emptyMessageId
                    configEmptyMessageId = config.getEmptyMessageId();
                }
                if ((dirtyFlags & 0x40000000L) != 0 && config != null) {
                    // read config.errorImageId
                    configErrorImageId = config.getErrorImageId();
                }
                // 0x1100000 means error is set and either the base list is hidden (0x100000) or
                // the config has no empty view (0x1000000).
                if ((dirtyFlags & 0x1100000L) != 0) {
                    if (config != null) {
                        // read config.hasError
                        configHasError = config.getHasError();
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        // read !config.hasError
                        notConfigHasError = !configHasError;
                    }
                }
                if ((dirtyFlags & 0x4000000L) != 0 && config != null) {
                    // read config.errorMessageId
                    configErrorMessageId = config.getErrorMessageId();
                }
                if ((dirtyFlags & 0x20000000L) != 0 && config != null) {
                    // read config.emptyImageId
                    configEmptyImageId = config.getEmptyImageId();
                }
                // A reload message id of 0 counts as no reload message, which keeps the reload
                // button hidden.
                if ((dirtyFlags & 0x400L) != 0) {
                    if (config != null) {
                        // read config.reloadMessageId
                        configReloadMessageId = config.getReloadMessageId();
                    }

                    // read config.reloadMessageId != 0
                    configReloadMessageIdNonZero = (configReloadMessageId) != (0);
                }
        }

        if ((dirtyFlags & 0x79L) != 0) {
                // Example: an empty list, error set, hasError true and a nonzero reload id give
                // true; lacking any one of these gives false.
                reloadButtonVisible = emptyErrorShown ? configReloadMessageIdNonZero : false;
        }
        // notConfigHasError is kept only for a hidden base list with error set; otherwise it is
        // forced to false.
        if ((dirtyFlags & 0x800L) == 0 || !viewModelErrorGet) {
                notConfigHasError = false;
        }
        // configHasError is kept only when the config has no empty view and error is set, so from
        // here on it means the error form of the empty views may show.
        if ((dirtyFlags & 0x8000000L) == 0 || !viewModelErrorGet) {
                configHasError = false;
        }
        // With error set the error message and image ids are chosen, otherwise the empty ones; an
        // id not read in this pass is 0.
        if ((dirtyFlags & 0x78L) != 0) {
                // read viewModelErrorGet ? config.errorMessageId : config.emptyMessageId
                emptyMessageResource = viewModelErrorGet ? configErrorMessageId : configEmptyMessageId;

                // read viewModelErrorGet ? config.errorImageId : config.emptyImageId
                emptyImageResource = viewModelErrorGet ? configErrorImageId : configEmptyImageId;
        }
        if ((dirtyFlags & 0x79L) != 0) {
                // The list shows when the base rule allows it or, with error set, when the config
                // has no error view to show instead.
                listVisible = listVisibleBase ? true : notConfigHasError;
        }
        // For an empty list, hasEmpty alone makes the empty views eligible and otherwise the error
        // result above decides; for a non-empty list the value becomes false.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (configHasEmpty) {
                    configHasError = true;
                }
        }
        else {
                configHasError = false;
        }
        // Example: empty true, error false and hasEmpty true make the empty views visible, while
        // listVisible is false because !hasEmpty is false and notConfigHasError was reset.
        if ((dirtyFlags & 0x79L) != 0) {
                emptyViewsVisible = viewModelEmptyGetValue ? configHasError : false;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Colors and click listeners are applied only on a full rebind; the search field and
            // the reload button get their listeners here.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBackgroundSearchfield(this.bgLocation, true);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.emptyImage, colorsIconEmptyMessage);
            this.emptyMessage.setTextColor(colorsText);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.icLocation, colorsTintSearchfield);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgAroundSearchfield));
            this.reloadButton.setOnClickListener(mCallback78);
            this.reloadButton.setTextColor(colorsColorPrimary);
            this.search.setOnClickListener(mCallback77);
            this.search.setTextColor(colorsTextSearchfield);
            this.search.setHintTextColor(colorsHintSearchfield);
        }
        if ((dirtyFlags & 0x79L) != 0) {
                // The empty image and message share one visibility value; the list and the reload
                // button each follow their own rule.
                com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyImage, emptyViewsVisible);
                com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyMessage, emptyViewsVisible);
                com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.list, listVisible);
                com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.reloadButton, reloadButtonVisible);
        }
        if ((dirtyFlags & 0x78L) != 0) {
                // The image id is passed as computed, so it is 0 when the chosen config id was not
                // read or config is null.
                this.emptyImage.setImageResource(emptyImageResource);
                com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.emptyMessage, emptyMessageResource);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Applies the hasMargin padding to the root layout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelPaddingTop);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The progress bar gets !dataLoaded and the swipe refresh layout gets dataLoaded.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.mboundView10, notViewModelDataLoaded);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.swipeRefresh, viewModelDataLoadedGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The reload button's text comes from config.reloadMessageId, 0 when config is null.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.reloadButton, configReloadMessageId);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The search field shows the selected location label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelLabelSelectedLocationGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the two listeners in the constructor: 1 for the search
        // field, 2 for the reload button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reading mViewModel once into a local keeps the null check and the call on the
                // same instance; a click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickOnSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same guard as above; a reload click reaches the view model only when one is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.reload();
                }
                break;
            }
        }
    }
}
