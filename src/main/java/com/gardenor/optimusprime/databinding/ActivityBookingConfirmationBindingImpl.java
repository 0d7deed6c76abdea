/*
 * The confirmation header is kept in step with its view model by observing five LiveData and
 * pushing their current values into the poster image, the title, date and location texts, and the
 * certification view. Changes are tracked as bits in mDirtyFlags. The view model setter and each
 * LiveData callback set a bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, then reads and writes only the parts whose bits are set. LiveData slots 0 to 4
 * in executeBindings match the cases of onFieldChange, so the slot number ties each callback to
 * its bit.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Binds BookingConfirmationActivityVM to the order confirmation header: poster, title,
 * certification, date and location, each a LiveData of the view model. Bits: 0x1 poster, 0x2
 * title, 0x4 date, 0x8 location, 0x10 certification, 0x20 the view model, 0x40 everything.
 */
public class ActivityBookingConfirmationBindingImpl extends ActivityBookingConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container has an id but no expression. It takes index 6 of the bindings array,
        // after the root at 0 and the five bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBookingConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 7 slots: the root, the five bound views found
        // by their tags, and the container found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this class observes. The casts use the same indices as
        // mapBindings, for example bindings[1] is the poster and bindings[3] is the certification
        // view.
        super(bindingComponent, root, 5
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The per-view tags are only needed by mapBindings to place each view, so they are cleared
        // once the array is filled.
        this.cert.setTag(null);
        this.date.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poster.setTag(null);
        this.title.setTag(null);
        // Storing this binding on the root lets a later bind or lookup on the same view find it.
        setRootTag(root);
        // Every part starts dirty, so the first pass shows the view model's values, or nulls if no
        // view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough because every mask in executeBindings includes it,
                // for example 0x61 = 0x40 | 0x20 | 0x1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass of executeBindings is owed. This includes the
            // full-refresh bit that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id is ignored and reported back as not set.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is a plain ViewModel: only its LiveData are observed, not the object itself.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 forces all five LiveData to be read again and re-registered, because each
            // mask in executeBindings contains it, for example 0x61 for the poster.
            mDirtyFlags |= 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // changes can be applied in one pass.
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoster((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCertification((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoster, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is the poster bit set and true
        // returned, and the base class then requests a rebind.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCertification(androidx.lifecycle.LiveData<java.lang.String> ViewModelCertification, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivityVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoster = null;
        java.lang.String viewModelPosterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCertification = null;
        java.lang.String viewModelCertificationGetValue = null;

        // 0x7f covers every bit. With no bit set, nothing is read here and nothing below is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // Without a view model the LiveData stays null. Slot 0 is then unregistered
                    // and the poster receives a null URL.
                    if (viewModel != null) {
                        // read viewModel.poster
                        viewModelPoster = viewModel.getPoster();
                    }
                    // Registering slot 0 observes this LiveData once a lifecycle owner is set. It
                    // replaces whatever LiveData held that slot before, such as one from an
                    // earlier view model.
                    updateLiveDataRegistration(0, viewModelPoster);


                    // The value can be null before the view model posts anything, and that null is
                    // passed on unchanged to the adapter.
                    if (viewModelPoster != null) {
                        // read viewModel.poster.getValue()
                        viewModelPosterGetValue = viewModelPoster.getValue();
                    }
            }

            // The title follows the same pattern in slot 1. It is read when bit 0x2, the view
            // model bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(3, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }

            // The certification uses slot 4. Its mask 0x70 joins bit 0x10 with the view model and
            // full-refresh bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.certification
                        viewModelCertification = viewModel.getCertification();
                    }
                    updateLiveDataRegistration(4, viewModelCertification);


                    if (viewModelCertification != null) {
                        // read viewModel.certification.getValue()
                        viewModelCertificationGetValue = viewModelCertification.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // All writes come after all reads, and each write sits behind the same mask as its
            // read, so a view is touched only when its value may have changed. How a null URL
            // looks is left to loadImageUrl.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.poster, viewModelPosterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one. A null value is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelLocationGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The certification text, which may be null, goes to the certification view through
            // setPegi.
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelCertificationGetValue);
        }
    }
}
