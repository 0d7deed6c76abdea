/*
 * Binds a movie showtime header layout to a MovieShowtimeHeaderVM. Theme colors from DSTheme and
 * the two click listeners are applied only on a full invalidation. The view model's date,
 * location, filter visibility and network-theater flag drive the text and visibility of the views.
 * Clicks on the location and calendar backgrounds are routed back to the view model's picker
 * methods. The shared state is the mDirtyFlags bitmask, guarded by synchronized(this): setters and
 * observable callbacks set bits and request a rebind, while executeBindings snapshots and clears
 * the mask, then touches only views whose bits are set.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Observable fields read from the view model are re-registered under local ids 0 to 2 on each
 * pass, and the view model itself is held under id 3, so later value changes come back through
 * onFieldChange.
 */
public class ItemMovieShowtimeHeaderBindingImpl extends ItemMovieShowtimeHeaderBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fake_calendar_view has an id but no binding expression, so listing it here makes
        // mapBindings still place it in bindings[9] for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_calendar_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView dateText;
    // listeners
    private final android.view.View.OnClickListener locationClickListener;
    private final android.view.View.OnClickListener dateClickListener;

    public ItemMovieShowtimeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array (indices 0 to 9) that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots (ids 0 to 3) this binding registers; the
        // casts must match the order of the parent constructor's view parameters.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The tags that let mapBindings find these views are no longer needed once the views are
        // held in fields, so each is reset to null.
        this.bgCalendar.setTag(null);
        this.bgLocation.setTag(null);
        this.filtersList.setTag(null);
        this.icCalendar.setTag(null);
        this.icLocation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[3];
        this.locationText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.titleFilter.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        this.locationClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id (1 for location, 2 for date) that
        // _internalCallbackOnClick switches on; both are attached in executeBindings only on full
        // invalidation.
        this.dateClickListener = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // This runs after the listeners are created because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Bit 0x10 stands for values that depend on no variable, but every later mask (0x18, 0x19,
     * 0x1a, 0x1c) includes it, so this rebinds everything; for example 0x10 & 0x19 is non-zero, so
     * dateText is refreshed too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the viewModel variable, is accepted; any other id returns false so
        // the caller knows it was not set here.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM ViewModel) {
        // Slot 3 is moved from the previous view model to the new one, so its whole-object change
        // notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, so every value derived
            // from the view model is re-read, while the theme colors (0x10 only) are not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result means a bit was
        // dirtied and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayDate, int fieldId) {
        // Only a whole-object change (BR._all) dirties the date bit; a notification for a specific
        // property id returns false and causes no rebind.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayLocation, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterVisibility, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification for a specific BR property on the view model is ignored, so only a
     * whole-object change re-reads its values here.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM ViewModel, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes arriving during this pass set
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayLocation = null;
        boolean viewModelIsNetworkTheater = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayDate = null;
        java.lang.String viewModelDisplayDateGet = null;
        // mViewModel is read once, so the whole pass uses a single view model even if setViewModel
        // runs in between.
        com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel = mViewModel;
        int colorsColorSecondary = 0;
        int colorsText = 0;
        int colorsTextPicker = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterVisibility = null;
        boolean viewModelFilterVisibilityGet = false;
        int colorsIconPicker = 0;

        // When DSTheme returns null colors, all four ints stay 0, which as an ARGB value is fully
        // transparent.
        if ((dirtyFlags & 0x10L) != 0) {



                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read colors.textPicker
                    colorsTextPicker = colors.getTextPicker();
                    // read colors.colorSecondary
                    colorsColorSecondary = colors.getColorSecondary();
                    // read colors.iconPicker
                    colorsIconPicker = colors.getIconPicker();
                    // read colors.text
                    colorsText = colors.getText();
                }
        }
        // 0x1f covers all five bits, so any dirty bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // isNetworkTheater is not observable, so it is refreshed only when the view model
                // itself changes (0x8) or on a full invalidation (0x10).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNetworkTheater()
                            viewModelIsNetworkTheater = viewModel.isNetworkTheater();
                        }
                }
                // For example, after displayDate.set the mask is 0x1: 0x1 & 0x19 is non-zero, so
                // the date is re-read, while 0x1 & 0x1a is zero, so location is left alone.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getDisplayDate()
                            viewModelDisplayDate = viewModel.getDisplayDate();
                        }
                        // Re-registering slot 0 moves the listener to the current field; with a
                        // null view model the field is null and the old listener is dropped.
                        updateRegistration(0, viewModelDisplayDate);


                        // A null field leaves the string null, and TextView.setText(null) shows
                        // empty text.
                        if (viewModelDisplayDate != null) {
                            // read viewModel.displayDate.get()
                            viewModelDisplayDateGet = viewModelDisplayDate.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getDisplayLocation()
                            viewModelDisplayLocation = viewModel.getDisplayLocation();
                        }
                        updateRegistration(1, viewModelDisplayLocation);


                        if (viewModelDisplayLocation != null) {
                            // read viewModel.displayLocation.get()
                            viewModelDisplayLocationGet = viewModelDisplayLocation.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getFilterVisibility()
                            viewModelFilterVisibility = viewModel.getFilterVisibility();
                        }
                        updateRegistration(2, viewModelFilterVisibility);


                        // safeUnbox turns a null Boolean into false, so a field holding null hides
                        // the filter list and its title.
                        if (viewModelFilterVisibility != null) {
                            // read viewModel.filterVisibility.get()
                            viewModelFilterVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterVisibility.get());
                        }
                }
        }
        // The click listeners and picker backgrounds do not depend on the view model, so they are
        // set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBgPicker(this.bgCalendar, true);
            this.bgCalendar.setOnClickListener(dateClickListener);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBgPicker(this.bgLocation, true);
            this.bgLocation.setOnClickListener(locationClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsColorSecondary));
            this.locationText.setTextColor(colorsTextPicker);
            this.dateText.setTextColor(colorsTextPicker);
            this.titleFilter.setTextColor(colorsText);
            // setImageTintList needs API 21, so on older builds both icons keep their untinted
            // images.
            if (getBuildSdkInt() >= 21) {
                this.icCalendar.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsIconPicker));
                this.icLocation.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsIconPicker));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model the flag stays false, so the whole location control is
            // hidden.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.bgLocation, viewModelIsNetworkTheater);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.icLocation, viewModelIsNetworkTheater);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.locationText, viewModelIsNetworkTheater);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.filtersList, viewModelFilterVisibilityGet);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.titleFilter, viewModelFilterVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.locationText.setText(viewModelDisplayLocationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.dateText.setText(viewModelDisplayDateGet);
        }
    }
    /**
     * sourceId is the id given to each listener in the constructor; when no view model is set,
     * both clicks do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelIsNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelIsNull = (viewModel) != (null);
                // viewModel.openLocationPicker()
                if (viewModelIsNull) {


                    viewModel.openLocationPicker();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelIsNull = (viewModel) != (null);
                // viewModel.openDatePicker()
                if (viewModelIsNull) {


                    viewModel.openDatePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayDate
        flag 1 (0x2L): viewModel.displayLocation
        flag 2 (0x4L): viewModel.filterVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
