/*
 * Binds a movie section header to a TheaterShowtimeSectionVM with two dirty bits: 0x1 for the view
 * model and 0x2 for a full invalidation. On either bit, executeBindings writes the movie name,
 * duration, poster URL and pegi value. It shows either the pegi image or the pegi text according
 * to getDisplayPegiAsText. Theme colors and the two click listeners are applied only on 0x2. Both
 * listeners lead to onClickMovieTitle on the current view model.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.generated.callback.OnClickListener;

public class ItemTheaterShowtimeSectionBindingImpl extends ItemTheaterShowtimeSectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // guideline is found by id and stored at slot 9, the last of the ten slots.
        sViewsWithIds.put(R.id.guideline, 9);
    }
    // views
    @Nullable
    private final android.view.View mboundView1;
    /**
     * mCallback46 is listener id 2, attached to constrarinLayoutMovieInfo; mCallback45 is id 1,
     * attached to moviePoster.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ItemTheaterShowtimeSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: slots 0 to 8 hold tagged views and slot 9
        // holds the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, so the root itself becomes constraintLayoutInfoMovie. The
        // single observable slot holds the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.constraintLayoutInfoMovie.setTag(null);
        this.constrarinLayoutMovieInfo.setTag(null);
        // mboundView1 is a plain View whose only binding is its background color.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.movieDuration.setTag(null);
        this.movieName.setTag(null);
        this.moviePoster.setTag(null);
        this.pegi.setTag(null);
        this.pegiText.setTag(null);
        this.placeholderPoster.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone covers every group, since the movie values are gated on 0x3.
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
        // Only id 4 sets the view model; other ids return false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM ViewModel) {
        // Registers the new view model in slot 0, so its whole-object changes set 0x1 through
        // onChangeViewModel.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM ViewModel, int fieldId) {
        // Only fieldId 0 schedules a rebind, so all six movie values are re-read together.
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
            // The lock makes taking and clearing the flags a single step against concurrent
            // writers.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetMoviePegi = null;
        com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM viewModel = mViewModel;
        boolean viewModelGetDisplayPegiAsText = false;
        int viewModelGetColorPegi = 0;
        java.lang.String viewModelGetMovieDuration = null;
        java.lang.String viewModelGetMovieName = null;
        java.lang.String viewModelGetMoviePoster = null;
        boolean viewModelGetDisplayPegiAsTextNot = false;

        int viewModelGetColorSubtitleShowtimeSection = 0;
        int viewModelGetColorBgShowtimeSection = 0;
        android.graphics.drawable.ColorDrawable convertColorToDrawableViewModelGetColorBgShowtimeSection = null;
        int viewModelGetColorBgEmptyMessageView = 0;
        android.graphics.drawable.ColorDrawable convertColorToDrawableViewModelGetColorBgEmptyMessageView = null;
        int viewModelGetColorTitleShowtimeSection = 0;

        // The six movie values come from plain getters, so they change on screen only after
        // setViewModel or a whole-object change. With no view model, displayPegiAsText stays
        // false, so its negation is true.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.getMoviePegi()
                    viewModelGetMoviePegi = viewModel.getMoviePegi();
                    // read ViewModel.getMovieName()
                    viewModelGetMovieName = viewModel.getMovieName();
                    // read ViewModel.getDisplayPegiAsText()
                    viewModelGetDisplayPegiAsText = viewModel.getDisplayPegiAsText();
                    // read ViewModel.getColorPegi()
                    viewModelGetColorPegi = viewModel.getColorPegi();
                    // read ViewModel.getMovieDuration()
                    viewModelGetMovieDuration = viewModel.getMovieDuration();
                    // read ViewModel.getMoviePoster()
                    viewModelGetMoviePoster = viewModel.getMoviePoster();
                }


                    // the pegi image is shown only when the pegi is not displayed as text
                    viewModelGetDisplayPegiAsTextNot = !viewModelGetDisplayPegiAsText;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Theme colors come from DSTheme; if getColors returns null, all four stay 0.
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colors != null) {

                        viewModelGetColorSubtitleShowtimeSection = colors.getSubtitleShowtimeSection();

                        viewModelGetColorBgShowtimeSection = colors.getBgShowtimeSection();

                        viewModelGetColorBgEmptyMessageView = colors.getBgEmptyMessageView();

                        viewModelGetColorTitleShowtimeSection = colors.getTitleShowtimeSection();
                }


                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModel.getColorBgEmptyMessageView())
                    convertColorToDrawableViewModelGetColorBgEmptyMessageView = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetColorBgEmptyMessageView);

                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModel.getColorBgShowtimeSection())
                    convertColorToDrawableViewModelGetColorBgShowtimeSection = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetColorBgShowtimeSection);
        }
        // Listeners, text colors and backgrounds are set only on the full-invalidation pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.constrarinLayoutMovieInfo.setOnClickListener(mCallback46);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, convertColorToDrawableViewModelGetColorBgShowtimeSection);
            this.movieDuration.setTextColor(viewModelGetColorSubtitleShowtimeSection);
            this.movieName.setTextColor(viewModelGetColorTitleShowtimeSection);
            this.moviePoster.setOnClickListener(mCallback45);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.placeholderPoster, convertColorToDrawableViewModelGetColorBgEmptyMessageView);
        }
        // The pegi image and the pegi text get opposite visibility flags. For example,
        // displayPegiAsText true gives pegi false and pegiText true, and false gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.movieDuration.setText(viewModelGetMovieDuration);
            this.movieName.setText(viewModelGetMovieName);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.moviePoster, viewModelGetMoviePoster);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.pegi, viewModelGetDisplayPegiAsTextNot);
            // The same pegi string and color go to both the image and the text view, so switching
            // which one is visible needs no new data.
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.pegi, viewModelGetMoviePegi);
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setColorInt(this.pegi, viewModelGetColorPegi);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.pegiText, viewModelGetDisplayPegiAsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pegiText, viewModelGetMoviePegi);
            this.pegiText.setTextColor(viewModelGetColorPegi);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM ViewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId tells the two listeners apart: 1 is the poster and 2 is the movie info layout.
        // Both call onClickMovieTitle, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel.onClickMovieTitle()
                    // ViewModel != null
                    viewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        ViewModel.onClickMovieTitle();
                    }
                break;
            }
            case 2: {
                // ViewModel.onClickMovieTitle()
                    // ViewModel != null
                    viewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        ViewModel.onClickMovieTitle();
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
