/*
 * Binds one TicketItemVM to a six-slot ticket layout, putting the movie title, showtime date and
 * poster into views and applying the view model's alpha to the date and poster. setViewModel sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock,
 * pushes values for either bit and attaches the placeholder and poster click listeners only for
 * 0x2. Both listeners go through _internalCallbackOnClick to the onClick method of whatever view
 * model is current at tap time.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemTicketBindingImpl extends ItemTicketBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier has no binding expression, so its id is mapped here to slot 5 for
        // mapBindings to fill, and it reaches the superclass constructor as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_photo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView title;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPlaceholderClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPosterClickListener;

    public ItemTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 placeholder, 2 title, 3 poster, 4 date, 5 barrier; the size 6 must
        // cover the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the view model, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.date.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.placeholder.setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        // listeners
        mPlaceholderClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId cases in _internalCallbackOnClick, and both call onClick,
        // so taps on the placeholder and on the poster behave the same.
        mPosterClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings fills the views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x2 alone selects both passes.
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
        // Only BR.viewModel is handled, and any other id returns false. A value of the wrong type
        // under that id fails the cast.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.TicketItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TicketItemVM ViewModel) {
        // Local id 0 here must match case 0 in onFieldChange, or change notifications from the
        // view model would be ignored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns only the value pass; the listeners stay attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.TicketItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.TicketItemVM ViewModel, int fieldId) {
        // Only whole-object changes (BR._all) trigger a rebind; single-property notifications
        // return false.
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
            // Reading and clearing together under the lock keeps bits set during the update for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.home.TicketItemVM viewModel = mViewModel;
        // These defaults stay when the view model is null, so alpha is then 0.0F, which renders
        // the date and poster fully transparent.
        float viewModelAlpha = 0.0F;
        java.lang.String viewModelMoviePoster = null;
        java.lang.String viewModelMovieTitle = null;
        java.lang.String viewModelShowtimeDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.movieTitle
                    viewModelMovieTitle = viewModel.getMovieTitle();
                    // read viewModel.showtimeDate
                    viewModelShowtimeDate = viewModel.getShowtimeDate();
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.getAlpha();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.date.setText(viewModelShowtimeDate);
            this.title.setText(viewModelMovieTitle);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.poster, viewModelMoviePoster);
            // View.setAlpha exists only from API level 11, so on older builds the alpha is
            // skipped; the title never receives it.
            if(getBuildSdkInt() >= 11) {
                this.date.setAlpha(viewModelAlpha);
            this.poster.setAlpha(viewModelAlpha);
            }
        }
        // Example: invalidateAll leaves 0x2, so 0x2 & 0x3 and 0x2 & 0x2 are both nonzero and both
        // the values and the listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.placeholder.setOnClickListener(mPlaceholderClickListener);
            this.poster.setOnClickListener(mPosterClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.home.TicketItemVM viewModel = mViewModel;



        // Both cases check mViewModel at tap time and do nothing while it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
