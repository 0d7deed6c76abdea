/*
 * Keeps the ticket stub views in step with a TicketStubActivityVM: the poster URL is loaded
 * blurred into the background image, the next label shows a Spanned text, and clicks on previous
 * and next call into the view model. The setter and the change callbacks record what changed as
 * bits in mDirtyFlags. requestRebind later runs executeBindings, which takes the bits and updates
 * only the views whose inputs changed. Observed slot 0 holds the poster LiveData, slot 1 the
 * next-text LiveData, and slot 2 the view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Binds TicketStubActivityVM to the ticket stub: the blurred poster behind the pager, the first
 * "next" label, and the previous/next clicks. Bits: 0x1 poster, 0x2 nextText, 0x4 the view model,
 * 0x8 everything.
 */
public class ActivityTicketStubBindingImpl extends ActivityTicketStubBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two id-only views need this map; views with expressions are found by their
        // layout tags, filling slots 0 to 3 of the six.
        sViewsWithIds.put(R.id.view_pager_ticket, 4);
        sViewsWithIds.put(R.id.view_pager_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTicketStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTicketStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, leaving them free for other use.
        this.background.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.previous.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback92 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed: 0x8 is in both the 0xd and 0xe masks, so it already
                // selects every update.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, telling callers that set variables by id that this layout
        // has no such variable.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM ViewModel) {
        // Moves slot 2 to the new object and drops the old one, so a replaced view model no longer
        // marks this binding dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear that viewModel changed; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoster((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextText((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoster, int fieldId) {
        // LiveData value changes arrive with BR._all, so that is the only id acted on.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextText(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelNextText, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM ViewModel, int fieldId) {
        // Single-property notifications from the view model are ignored; only BR._all re-reads
        // both LiveData fields.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving while views update
            // sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoster = null;
        java.lang.String viewModelPosterGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelNextText = null;
        android.text.Spanned viewModelNextTextGetValue = null;
        com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so the poster is re-read on a full rebind, a new view model or a
            // poster change. Example: a poster change sets 0x1; 0x1 & 0xd is 1, while 0x1 & 0xe is
            // 0, so the next text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.poster
                        viewModelPoster = viewModel.getPoster();
                    }
                    // With no view model this registers null, releasing slot 0 so an old poster
                    // LiveData stops marking the binding.
                    updateLiveDataRegistration(0, viewModelPoster);


                    if (viewModelPoster != null) {
                        // read viewModel.poster.getValue()
                        viewModelPosterGetValue = viewModelPoster.getValue();
                    }
            }
            // 0xe is 0x8|0x4|0x2; a new view model sets 0x4, which passes both masks, so poster
            // and text are both refreshed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextText
                        viewModelNextText = viewModel.getNextText();
                    }
                    updateLiveDataRegistration(1, viewModelNextText);


                    if (viewModelNextText != null) {
                        // read viewModel.nextText.getValue()
                        viewModelNextTextGetValue = viewModelNextText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadBlurImageUrl(this.background, viewModelPosterGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.next, viewModelNextTextGetValue);
        }
        // Set only on a full rebind: the listeners need not follow the view model, since the click
        // handler reads mViewModel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.next.setOnClickListener(mCallback92);
            this.previous.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, clicks do nothing.
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.clickOnPrevious();
                    break;
                }
                case 2: {
                    viewModel.clickOnNext();
                    break;
                }
            }
        }
    }
}
