/*
 * Binds a theater showtime header item to a TheaterShowtimeHeaderVM. Every change is recorded as a
 * bit in mDirtyFlags: setViewModel and the observable-field callbacks set these bits, and
 * executeBindings takes and clears them under a lock before updating only the views those bits
 * cover. Theme colors, the picker background and the click listener are applied on the
 * full-invalidation bit 0x8. The date text is applied on 0x1, 0x4 or 0x8, and filter visibility on
 * 0x2, 0x4 or 0x8. A tap on the calendar background reaches _internalCallbackOnClick, which calls
 * openDatePicker on the current view model.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.generated.callback.OnClickListener;

public class ItemTheaterShowtimeHeaderBindingImpl extends ItemTheaterShowtimeHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fake_calendar_view has an id but no binding expression, so mapBindings stores it at slot
        // 6, and the constructor passes that slot as the second view.
        sViewsWithIds.put(R.id.fake_calendar_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public ItemTheaterShowtimeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: slots 0 to 5 hold views found by their binding
        // tags, and slot 6 holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable slots this binding may register: 0 is displayDate, 1 is
        // filterVisibility and 2 is the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each view's tag is cleared once mapBindings has located it, so the layout's binding tags
        // do not stay on the views.
        this.bgCalendar.setTag(null);
        this.filtersList.setTag(null);
        this.icCalendar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Starting with only the full-invalidation bit makes the first pass apply the theme colors
        // and the click listener together with the view model values.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in, which is enough because the date mask 0xd and the
     * filter mask 0xe both contain 0x8, so this single bit refreshes every group.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by setters and change callbacks and swapped by executeBindings,
        // so every access holds the same lock.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; executeBindings zeroes the field, so this
        // returns false after a pass until the next change arrives.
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
        // Only variable id 4, the view model, is accepted. Any other id returns false so the
        // caller knows this layout lacks that variable, and a value of the wrong type fails at the
        // cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM ViewModel) {
        // Moves the observer in slot 2 to the new view model, so its later whole-object changes
        // arrive in onFieldChange as case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe, so a new view model refreshes the date and
            // filter visibility but leaves the theme colors alone, because they need 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Announces that this binding's viewModel property changed, using the same id 4 that
        // setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the registered slot that fired; a true result means a bit was set and
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayDate, int fieldId) {
        // Only fieldId 0 marks the date dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x4 like setViewModel does, so both
     * ObservableFields are fetched again and re-registered if the view model now returns different
     * instances.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are updating sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayDateGet = null;
        com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterVisibility = null;
        java.lang.Boolean viewModelFilterVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayDate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFilterVisibilityGet = false;

        int viewModelGetColorText = 0;
        int viewModelGetColorSecondary = 0;
        int viewModelGetColorIconPicker = 0;
        int viewModelGetColorTextPicker = 0;
        android.content.res.ColorStateList convertColorToColorStateListViewModelGetColorIconPicker = null;
        android.graphics.drawable.ColorDrawable convertColorToDrawableViewModelGetColorSecondary = null;

        // 0xf covers all four bits, so view model values are read whenever any of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, a change to filterVisibility alone
            // gives 0x2, and 0x2 & 0xd is 0, so the date is not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayDate
                        viewModelDisplayDate = viewModel.getDisplayDate();
                    }
                // Registration runs on every date pass so the listener follows whichever
                // ObservableField the view model currently returns; with no view model the value
                // registered is null.
                updateRegistration(0, viewModelDisplayDate);


                if (viewModelDisplayDate != null) {
                    // read viewModel.displayDate.get()
                    viewModelDisplayDateGet = viewModelDisplayDate.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so a date-only change (0x1) leaves filter
            // visibility untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterVisibility
                        viewModelFilterVisibility = viewModel.getFilterVisibility();
                    }
                updateRegistration(1, viewModelFilterVisibility);


                // When the field or its value is null, viewModelFilterVisibilityGet stays null,
                // and safeUnbox turns it into false before it reaches the views.
                if (viewModelFilterVisibility != null) {
                    // read viewModel.filterVisibility.get()
                    viewModelFilterVisibilityGet = viewModelFilterVisibility.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filterVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFilterVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterVisibilityGet);
            }
        }
        // The colors come from the DSTheme singleton rather than the view model, so they refresh
        // only when invalidateAll runs.
        if ((dirtyFlags & 0x8L) != 0) {

                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                // If getColors returns null, all four colors stay 0, and that 0 is what the
                // converters and setters receive.
                if (colors != null) {

                        viewModelGetColorText = colors.getText();

                        viewModelGetColorSecondary = colors.getColorSecondary();

                        viewModelGetColorIconPicker = colors.getIconPicker();

                        viewModelGetColorTextPicker = colors.getTextPicker();
                }


                    // read androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewModel.getColorIconPicker())
                    convertColorToColorStateListViewModelGetColorIconPicker = androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGetColorIconPicker);

                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModel.getColorSecondary())
                    convertColorToDrawableViewModelGetColorSecondary = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetColorSecondary);

        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Picker background setup and the click listener are attached once, on the same
            // full-invalidation bit as the colors.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBgPicker(this.bgCalendar, true);
            this.bgCalendar.setOnClickListener(mCallback79);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, convertColorToDrawableViewModelGetColorSecondary);
            this.mboundView3.setTextColor(viewModelGetColorTextPicker);
            this.titleFilter.setTextColor(viewModelGetColorText);
            // setImageTintList exists only from API 21, so on older devices the calendar icon
            // keeps its untinted image.
            if(getBuildSdkInt() >= 21) {
                this.icCalendar.setImageTintList(convertColorToColorStateListViewModelGetColorIconPicker);
            }
        }
        // filtersList and titleFilter always receive the same flag, so they are shown or hidden
        // together.
        if ((dirtyFlags & 0xeL) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.filtersList, androidxDatabindingViewDataBindingSafeUnboxViewModelFilterVisibilityGet);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.titleFilter, androidxDatabindingViewDataBindingSafeUnboxViewModelFilterVisibilityGet);
        }
        // With no view model or no date field, the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setText(viewModelDisplayDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // instance even if setViewModel runs in between. The sourceId is not consulted because
        // only listener 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openDatePicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayDate
        flag 1 (0x2L): viewModel.filterVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
