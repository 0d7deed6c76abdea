/*
 * Binds a list screen's views to a list view model and a UI config: a progress bar or the
 * swipe-refresh container, the list, an empty/error image and message, and a reload button.
 * Setters and observable callbacks OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and reads only the values the bits mark as changed. It also
 * derives extra local bits for the true and false branches of each condition, and later steps pick
 * values from those bits. The empty LiveData, the dataLoaded and error flags and the view model
 * itself are watched in slots 0 to 3, so a change to any of them re-enters this path.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.generated.callback.OnClickListener;
import com.gardenor.optimusprime.ui.common.list.ListUIConfig;
import com.gardenor.optimusprime.ui.common.list.ListViewModel;
import com.gardenor.optimusprime.utils.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so the reload button's listener can route clicks back to
 * _internalCallbackOnClick.
 */
public class DefaultListBindingImpl extends DefaultListBinding  implements OnClickListener.Listener {

    /**
     * No included layouts are mapped into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // bottom_padding carries no binding tag, so it is located by its id and stored in slot 7
        // of the bindings array, which the constructor casts to Space.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_padding, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    /**
     * Created once in the constructor with source id 1; it is attached to the reload button only
     * on a full rebind.
     */
    private final android.view.View.OnClickListener reloadClickListener;

    /**
     * Bits 0x1 empty, 0x2 dataLoaded, 0x4 error, 0x8 view model, 0x10 config and 0x20 full rebind;
     * higher bits exist only in executeBindings' local copy. Starts with every bit set until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public DefaultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array: indices 0 to 6 come from tagged
        // views and index 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DefaultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; the
        // array indices passed here must match the order of the parent constructor's view
        // parameters.
        super(bindingComponent, root, 4
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.reloadButton.setTag(null);
        this.swipeRefresh.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        reloadClickListener = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every mask tested in executeBindings
                // (0x30, 0x3f, 0x3d, 0x28, 0x2a, 0x3c, 0x20) includes it.
                mDirtyFlags = 0x20L;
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
        // Variable id 2 is the config and 4 the view model; any other id returns false to tell the
        // caller this layout does not use it.
        boolean variableSet = true;
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        // The config is not observed, so only replacing it marks bit 0x10; that bit drives the
        // reload text, the empty and error resources and the visibilities.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.list.ListViewModel ViewModel) {
        // Moves the listener in slot 3 from the old view model to the new one; null clears the
        // slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 empty LiveData, 1 dataLoaded, 2 error, 3 view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.list.ListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id returns false, so no rebind is
        // scheduled for it.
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
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.list.ListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same bit as setViewModel, so every view-model-derived value is
                    // re-read.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while views are being
        // bound set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListUIConfig config = mConfig;
        ListViewModel viewModel = mViewModel;
        int reloadMessageId;
        if ((dirtyFlags & 0x30L) != 0 && config != null) {
            // read config.reloadMessageId
            reloadMessageId = config.getReloadMessageId();
        } else {
            reloadMessageId = 0;
        }
        float paddingTop = 0f;
        boolean viewModelEmpty;
        boolean viewModelErrorGet;
        ObservableBoolean viewModelError;
        boolean viewModelDataLoadedOff;
        boolean viewModelNotEmpty;
        boolean viewModelDataLoadedOn;

        // 0x3f covers every external bit; with none set, all derived values take their defaults.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3d leaves out dataLoaded, since the loading flag alone does not affect the empty
            // state.
            if ((dirtyFlags & 0x3dL) != 0) {
                LiveData<Boolean> viewModelEmptyData = null;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmptyData = viewModel.getEmpty();
                }
                // Registers slot 0 even with null, which drops the listener on any previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelEmptyData);
                // A null LiveData or a null value unboxes to false, so the list then counts as not
                // empty.
                viewModelEmpty = ViewDataBinding.safeUnbox(viewModelEmptyData != null ? viewModelEmptyData.getValue() : null);
                if (viewModelEmpty) {
                    // Empty is recorded in two local bits (0x80 and 0x200000), and not empty in
                    // 0x40 and 0x100000; later steps test whichever one guards their branch.
                    dirtyFlags |= 0x80L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100000L;
                }
                viewModelNotEmpty = !viewModelEmpty;
                // 0x1000000 also means empty; together with 0x200000 it triggers the read of
                // config.hasEmpty below.
                dirtyFlags |= viewModelNotEmpty ? 0x2000000L : 0x1000000L;
            } else {
                viewModelEmpty = false;
                viewModelNotEmpty = false;
            }
            // hasMargin is a plain getter that is not observed, so it is re-read only when the
            // view model or the whole binding changes.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean viewModelHasMargin = false;
                if (viewModel != null) {
                    // read viewModel.hasMargin
                    viewModelHasMargin = viewModel.getHasMargin();
                }
                dirtyFlags |= viewModelHasMargin ? 0x800000L : 0x400000L;
                if (viewModelHasMargin) {
                    // Without a margin, paddingTop stays 0, so switching to a view model without a
                    // margin removes the top padding.
                    paddingTop = mboundView0.getResources().getDimension(R.dimen.teads_action_bar_default_height_material);
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableBoolean viewModelDataLoaded = null;
                if (viewModel != null) {
                    // read viewModel.dataLoaded
                    viewModelDataLoaded = viewModel.getDataLoaded();
                }
                updateRegistration(1, viewModelDataLoaded);
                // Loaded counts as true only when the flag object exists and is set.
                viewModelDataLoadedOn = viewModelDataLoaded != null ? viewModelDataLoaded.get() : false;
                viewModelDataLoadedOff = !viewModelDataLoadedOn;
            } else {
                viewModelDataLoadedOn = false;
                viewModelDataLoadedOff = false;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(2, viewModelError);
                viewModelErrorGet = viewModelError != null ? viewModelError.get() : false;
                if ((dirtyFlags & 0x40000L) != 0) {
                    dirtyFlags |= viewModelErrorGet ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                    // Error true marks 0x20000 (error message) and 0x20000000 (error image); false
                    // marks 0x10000 (empty message) and 0x10000000 (empty image).
                    if (viewModelErrorGet) {
                        dirtyFlags |= 0x20000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= viewModelErrorGet ? 0x8000000L : 0x4000000L;
                }
            } else {
                viewModelError = null;
                viewModelErrorGet = false;
            }
        } else {
            paddingTop = 0f;
            viewModelEmpty = false;
            viewModelError = null;
            viewModelErrorGet = false;
            viewModelDataLoadedOn = false;
            viewModelNotEmpty = false;
            viewModelDataLoadedOff = false;
        }

        boolean configHasEmpty;
        boolean listShown;
        // Both bits mean the list is empty, the only case where config.hasEmpty matters.
        if ((dirtyFlags & 0x1200000L) != 0) {
            configHasEmpty = false;
            if (config != null) {
                // read config.hasEmpty
                configHasEmpty = config.getHasEmpty();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= configHasEmpty ? 0x80000L : 0x40000L;
            }
            // While empty, the list stays shown only if the config defines no empty state; for
            // example, empty with hasEmpty false gives listShown true.
            listShown = (dirtyFlags & 0x1000000L) != 0 ? !configHasEmpty : false;
        } else {
            configHasEmpty = false;
            listShown = false;
        }

        // 0x80 means empty. When only the empty bit 0x1 is dirty, the 0x3c block above is skipped,
        // so the error flag is read and registered here instead.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelError = viewModel.getError();
            }
            updateRegistration(2, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGet = viewModelError.get();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= viewModelErrorGet ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModelErrorGet) {
                    dirtyFlags |= 0x20000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= viewModelErrorGet ? 0x8000000L : 0x4000000L;
            }
        }

        boolean emptyWithError;
        if ((dirtyFlags & 0x3dL) != 0) {
            // True only when the list is empty and the error flag is set.
            emptyWithError = viewModelEmpty ? viewModelErrorGet : false;
            if (viewModelNotEmpty) {
                // A non-empty list is shown regardless of the config.
                listShown = true;
            }
            dirtyFlags |= emptyWithError ? 0x2000L : 0x1000L;
            dirtyFlags |= listShown ? 0x800L : 0x400L;
        } else {
            emptyWithError = false;
            listShown = false;
        }

        boolean configHasError;
        // config.hasError is only needed in the empty-with-error case.
        if ((dirtyFlags & 0x2000L) != 0 && config != null) {
            // read config.hasError
            configHasError = config.getHasError();
        } else {
            configHasError = false;
        }

        // 0x40000 is empty with hasEmpty false, and 0x400 is list hidden; the error flag is read
        // again so the error-dependent bits for those branches are set before resources are
        // chosen.
        if ((dirtyFlags & 0x40400L) != 0) {
            if (viewModel != null) {
                viewModelError = viewModel.getError();
            }
            updateRegistration(2, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGet = viewModelError.get();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= viewModelErrorGet ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModelErrorGet) {
                    dirtyFlags |= 0x20000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= viewModelErrorGet ? 0x8000000L : 0x4000000L;
            }
        }

        boolean showErrorState;
        if ((dirtyFlags & 0x3dL) != 0) {
            // The error state needs an empty list, a set error flag and a config that defines an
            // error state.
            showErrorState = emptyWithError ? configHasError : false;
            dirtyFlags |= showErrorState ? 0x200L : 0x100L;
        } else {
            showErrorState = false;
        }

        int messageId;
        int imageId;
        boolean listVisible;
        int errorMessageId;
        int emptyImageId;
        boolean reloadVisible;
        // The mask joins showErrorState 0x200, the error true/false bits 0x8000, 0x10000, 0x20000,
        // 0x8000000, 0x10000000 and 0x20000000, so resources are read only for the branches that
        // apply.
        if ((dirtyFlags & 0x38038200L) != 0) {
            messageId = (dirtyFlags & 0x10000L) != 0 && config != null ? config.getEmptyMessageId() : 0;
            imageId = (dirtyFlags & 0x20000000L) != 0 && config != null ? config.getErrorImageId() : 0;
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (config != null) {
                    configHasError = config.getHasError();
                }
                // A list hidden by the empty state is shown again when the error flag is set but
                // the config defines no error state.
                listVisible = (dirtyFlags & 0x8000000L) != 0 ? !configHasError : false;
            } else {
                listVisible = false;
            }
            errorMessageId = (dirtyFlags & 0x20000L) != 0 && config != null ? config.getErrorMessageId() : 0;
            emptyImageId = (dirtyFlags & 0x10000000L) != 0 && config != null ? config.getEmptyImageId() : 0;
            if ((dirtyFlags & 0x200L) != 0) {
                if (config != null) {
                    reloadMessageId = config.getReloadMessageId();
                }
                // The reload button can only appear if the config supplies a non-zero message id.
                reloadVisible = reloadMessageId != 0;
            } else {
                reloadVisible = false;
            }
        } else {
            reloadVisible = false;
            messageId = 0;
            imageId = 0;
            listVisible = false;
            errorMessageId = 0;
            emptyImageId = 0;
        }

        long visibilityDirty = dirtyFlags & 0x3dL;
        if (visibilityDirty == 0 || !showErrorState) {
            // Reload is shown only in the error state and only on a pass that touched visibility.
            reloadVisible = false;
        }
        if ((dirtyFlags & 0x40000L) == 0 || !viewModelErrorGet) {
            // configHasError is kept only for an empty list with no empty state and a set error
            // flag; that is the value emptyViewsVisible uses below.
            configHasError = false;
        }
        long contentDirty = dirtyFlags & 0x3cL;
        if (contentDirty != 0) {
            // an error swaps in the error message; otherwise the empty image is used
            if (viewModelErrorGet) {
                messageId = errorMessageId;
            }
            if (!viewModelErrorGet) {
                imageId = emptyImageId;
            }
        } else {
            messageId = 0;
            imageId = 0;
        }
        if ((dirtyFlags & 0x400L) == 0 || !viewModelErrorGet) {
            listVisible = false;
        }
        if (visibilityDirty != 0) {
            if (listShown) {
                // Combined result: the list is visible when listShown is true, or when it was
                // hidden by an empty state while an error is set that the config has no state for.
                listVisible = true;
            }
        } else {
            listVisible = false;
        }
        // empty views show for an empty list when an empty state or an error state applies
        boolean emptyViewsVisible = (dirtyFlags & 0x200000L) != 0 ? (configHasEmpty ? true : configHasError) : false;
        // Empty views never show for a non-empty list.
        if (visibilityDirty == 0 || !viewModelEmpty) {
            emptyViewsVisible = false;
        }

        if (contentDirty != 0) {
            // Example: empty true, hasEmpty true, error false gives listShown false and
            // emptyViewsVisible true. The empty image and empty message are shown, the list is
            // hidden, and the reload button stays hidden because emptyWithError is false.
            this.emptyImage.setImageResource(imageId);
            BindingAdaptersKt.setTextResource(this.emptyMessage, messageId);
        }
        if (visibilityDirty != 0) {
            BindingAdaptersKt.setVisible(this.emptyImage, emptyViewsVisible);
            BindingAdaptersKt.setVisible(this.emptyMessage, emptyViewsVisible);
            BindingAdaptersKt.setVisible(this.list, listVisible);
            BindingAdaptersKt.setVisible(this.reloadButton, reloadVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Sets the top padding to the dimension or back to 0, following hasMargin.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, paddingTop);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The progress bar shows until data is loaded, then the swipe-refresh container takes
            // its place; a null dataLoaded counts as not loaded.
            BindingAdaptersKt.setVisible(this.progressBar, viewModelDataLoadedOff);
            BindingAdaptersKt.setVisible(this.swipeRefresh, viewModelDataLoadedOn);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full rebind and stays in place for later partial
            // passes.
            this.reloadButton.setOnClickListener(this.reloadClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A reload message id of 0 comes from a null config.
            BindingAdaptersKt.setTextResource(this.reloadButton, reloadMessageId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.common.list.ListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before a view model is set does nothing; sourceId is not checked because only
        // the one reload listener routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reload();
        }
    }
}
