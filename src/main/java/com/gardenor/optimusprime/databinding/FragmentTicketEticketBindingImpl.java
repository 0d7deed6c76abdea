/*
 * Keeps the views of the e-ticket layout in step with an e-ticket view model. Setting the view
 * model, or a change in any of its three observed LiveData values, sets bits in a shared dirty
 * mask and requests a rebind. executeBindings later takes and clears that mask. For each group of
 * bits, it reads only the view model values that group needs and pushes them into the matching
 * views. The single click callback forwards taps on the Google Pay button to the view model. After
 * construction, every read and write of the mask happens under the instance lock.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implements the callback Listener so that the click object created in the constructor can call
 * _internalCallbackOnClick with its source id.
 */
public class FragmentTicketEticketBindingImpl extends FragmentTicketEticketBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have a field but no bound expression to slots 20 to 27 of the
        // 28-slot array built in the constructor. Slots 0 to 19 hold the views located by their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_overlay, 20);
        sViewsWithIds.put(R.id.start_label, 21);
        sViewsWithIds.put(R.id.barrier_start, 22);
        sViewsWithIds.put(R.id.date_label, 23);
        sViewsWithIds.put(R.id.seat_label, 24);
        sViewsWithIds.put(R.id.barrier_ticket, 25);
        sViewsWithIds.put(R.id.theater_label, 26);
        sViewsWithIds.put(R.id.impact_banner, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Has no public field; its visibility follows the isGooglePlayButtonLoading LiveData.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView18;
    /**
     * Has no public field; its visibility follows premiumVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Pending-change bits: 0x1 is the loading LiveData, 0x2 the locked LiveData, 0x4 the
     * button-visibility LiveData, 0x8 a replaced view model and 0x20 a full rebind. The -1 start
     * is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTicketEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 28-slot array. Slots 0 to 19 are found by
        // tag and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTicketEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field ids 0 to 3 handled in onFieldChange. Each array index feeds
        // one base constructor parameter in order, so changing either the slot mapping or the
        // parameter list requires keeping the two aligned.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[27]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to locate views during mapBindings. They are cleared here now
        // that the references are held in fields.
        this.addGooglePay.setTag(null);
        this.cert.setTag(null);
        this.date.setTag(null);
        this.lockedTicketIcon.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.pm.setTag(null);
        this.poster.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeTitle.setTag(null);
        this.screen.setTag(null);
        this.screenLabel.setTag(null);
        this.seat.setTag(null);
        this.start.setTag(null);
        this.still.setTag(null);
        this.swipeToUnlockButton.setTag(null);
        this.theater.setTag(null);
        this.ticketCodeNumber.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find the
        // existing binding.
        setRootTag(root);
        // listeners
        mCallback17 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind. This must come after mCallback17 is
        // created, because the full bind attaches that listener to addGooglePay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough. Every group mask tested in executeBindings (0x2f, 0x28,
                // 0x2a, 0x29, 0x2c) contains 0x20, so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1 (build config) or 4 (view model), so callers can
        // tell whether the variable was accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setBuildConfig((com.gardenor.optimusprime.BuildConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig BuildConfig) {
        // Only stores the value in the field that getBuildConfig returns.
        this.mBuildConfig = BuildConfig;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM ViewModel) {
        // Registers the new view model as local field 3 so its change notices reach
        // onChangeViewModel. Passing a different object replaces the earlier registration in that
        // slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x28, 0x29, 0x2a and 0x2c groups. So every view model read runs
            // again on the next pass, including re-registration of the three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 4, the same id setVariable routes to
        // setViewModel, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot chosen at registration. Ids 0 to 2 come from
        // updateLiveDataRegistration in executeBindings and 3 comes from setViewModel. Returning
        // true signals that a rebind is needed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGooglePlayButtonLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTicketIsLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityGooglePlayButton((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGooglePlayButtonLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsGooglePlayButtonLoading, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id leaves the mask unchanged and returns false,
        // and the same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTicketIsLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTicketIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityGooglePlayButton(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityGooglePlayButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM ViewModel, int fieldId) {
        // Because only fieldId 0 counts, a notice naming one specific property of the view model
        // does not refresh the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during binding then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextBarCode = null;
        int viewModelIsGooglePlayButtonLoadingGetValueInt0 = 0;
        java.lang.Integer viewModelIsGooglePlayButtonLoadingGetValue = null;
        // The view model is read into a local once, so the whole pass uses a single view model
        // even if setViewModel runs meanwhile.
        com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM viewModel = mViewModel;
        java.lang.String viewModelPosterLarge = null;
        java.lang.String viewModelDate = null;
        boolean viewModelTicketIsLockedGetValueBoolean3 = false;
        java.lang.Boolean viewModelTicketIsLockedGetValue = null;
        boolean viewModelPremiumVisibility = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPegi = null;
        java.lang.String viewModelPm = null;
        java.lang.String viewModelScreen = null;
        java.lang.String viewModelSeats = null;
        java.lang.String viewModelStartTime = null;
        boolean viewModelTicketIsLockedGetValueBoolean1 = false;
        boolean notViewModelTicketIsLocked = false;
        int viewModelVisibilityGooglePlayButtonGetValueInt0 = 0;
        java.lang.Integer viewModelVisibilityGooglePlayButtonGetValue = null;
        java.lang.String viewModelTheater = null;
        java.lang.String viewModelPoster = null;
        boolean viewModelTicketIsLockedBooleanViewModelIsBarcodeBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTicketIsLocked = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityGooglePlayButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsGooglePlayButtonLoading = null;
        java.lang.String viewModelNumber = null;

        // 0x2f covers 0x1, 0x2, 0x4, 0x8 and 0x20, so with no bit set no view model value is read.
        // For example, if only 0x1 is set (the loading LiveData changed), only the 0x29 group
        // below runs.
        if ((dirtyFlags & 0x2fL) != 0) {


            // These are plain getters, read only when the view model is replaced or a full bind is
            // due. They are not observed, so a later change in them shows only after one of those
            // events.
            if ((dirtyFlags & 0x28L) != 0) {

                    // With a null view model every local keeps its default: null for strings and
                    // false for flags. Those defaults are what the views receive.
                    if (viewModel != null) {
                        // read viewModel.textBarCode
                        viewModelTextBarCode = viewModel.getTextBarCode();
                        // read viewModel.posterLarge
                        viewModelPosterLarge = viewModel.getPosterLarge();
                        // read viewModel.premiumVisibility
                        viewModelPremiumVisibility = viewModel.getPremiumVisibility();
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.pegi
                        viewModelPegi = viewModel.getPegi();
                        // read viewModel.pm
                        viewModelPm = viewModel.getPm();
                        // read viewModel.screen
                        viewModelScreen = viewModel.getScreen();
                        // read viewModel.seats
                        viewModelSeats = viewModel.getSeats();
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                        // read viewModel.seatsVisibility
                        viewModelTicketIsLockedGetValueBoolean1 = viewModel.getSeatsVisibility();
                        // read viewModel.theater
                        viewModelTheater = viewModel.getTheater();
                        // read viewModel.poster
                        viewModelPoster = viewModel.getPoster();
                    }
            }
            // Runs when the view model is replaced, when a full bind is due, or when the
            // ticketIsLocked LiveData changes (0x2).
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcode
                        viewModelTicketIsLockedBooleanViewModelIsBarcodeBoolean0 = viewModel.isBarcode();
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                        // read viewModel.ticketIsLocked
                        viewModelTicketIsLocked = viewModel.getTicketIsLocked();
                    }


                    // Observes whichever ticketIsLocked LiveData the current view model returns,
                    // as local field 1. Repeating this on each pass of the group moves the
                    // observer if a different LiveData is handed out.
                    updateLiveDataRegistration(1, viewModelTicketIsLocked);


                    // safeUnbox below turns a missing LiveData or a null value into false. For
                    // example, an unknown lock state yields false for the lock icon's visibility
                    // and true for the code number's.
                    if (viewModelTicketIsLocked != null) {
                        // read viewModel.ticketIsLocked.getValue()
                        viewModelTicketIsLockedGetValue = viewModelTicketIsLocked.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.ticketIsLocked.getValue())
                    viewModelTicketIsLockedGetValueBoolean3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTicketIsLockedGetValue);
                    // read !ViewDataBinding.safeUnbox(viewModel.ticketIsLocked.getValue())
                    notViewModelTicketIsLocked = !viewModelTicketIsLockedGetValueBoolean3;
            }
            // Runs when the loading LiveData changes (0x1), when the view model is replaced, or
            // when a full bind is due.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGooglePlayButtonLoading
                        viewModelIsGooglePlayButtonLoading = viewModel.isGooglePlayButtonLoading();
                    }


                    // Observes the loading LiveData as local field 0, so its changes reach
                    // onChangeViewModelIsGooglePlayButtonLoading.
                    updateLiveDataRegistration(0, viewModelIsGooglePlayButtonLoading);


                    // A null value unboxes to 0, which equals View.VISIBLE. For example, an empty
                    // LiveData leaves the progress bar showing.
                    if (viewModelIsGooglePlayButtonLoading != null) {
                        // read viewModel.isGooglePlayButtonLoading.getValue()
                        viewModelIsGooglePlayButtonLoadingGetValue = viewModelIsGooglePlayButtonLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isGooglePlayButtonLoading.getValue())
                    viewModelIsGooglePlayButtonLoadingGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGooglePlayButtonLoadingGetValue);
            }
            // Runs when the button-visibility LiveData changes (0x4), when the view model is
            // replaced, or when a full bind is due.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityGooglePlayButton
                        viewModelVisibilityGooglePlayButton = viewModel.getVisibilityGooglePlayButton();
                    }


                    // Observes the button-visibility LiveData as local field 2.
                    updateLiveDataRegistration(2, viewModelVisibilityGooglePlayButton);


                    // Unboxed the same way: a null value gives 0, which leaves addGooglePay
                    // visible.
                    if (viewModelVisibilityGooglePlayButton != null) {
                        // read viewModel.visibilityGooglePlayButton.getValue()
                        viewModelVisibilityGooglePlayButtonGetValue = viewModelVisibilityGooglePlayButton.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.visibilityGooglePlayButton.getValue())
                    viewModelVisibilityGooglePlayButtonGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGooglePlayButtonGetValue);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Button visibility is set only in this group, so a change in the loading LiveData
            // (0x1) never touches the button.
            this.addGooglePay.setVisibility(viewModelVisibilityGooglePlayButtonGetValueInt0);
        }
        // Runs only on a full bind: it attaches the click listener and sets fixed visibilities.
        // Replacing the view model alone does not repeat these steps.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addGooglePay.setOnClickListener(mCallback17);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.qrcodeTitle, true);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.swipeToUnlockButton, false);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // This group applies the plain getter values. Image URLs go through loadImageUrl, and
            // texts through the standard TextView adapter.
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelPegi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.mboundView5, viewModelPremiumVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pm, viewModelPm);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.poster, viewModelPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeTitle, viewModelTextBarCode);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.screen, viewModelTicketIsLockedGetValueBoolean1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screen, viewModelSeats);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.screenLabel, viewModelTicketIsLockedGetValueBoolean1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seat, viewModelScreen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, viewModelStartTime);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.still, viewModelPosterLarge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeNumber, viewModelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Applies the lock state. The lock icon is shown when locked, the ticket number is
            // shown when not locked, and the code image is built from the number, the barcode flag
            // and the lock state. For example, locked true gives icon true and number false.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.lockedTicketIcon, viewModelTicketIsLockedGetValueBoolean3);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelNumber, viewModelTicketIsLockedBooleanViewModelIsBarcodeBoolean0, viewModelTicketIsLockedGetValueBoolean3);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.ticketCodeNumber, notViewModelTicketIsLocked);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The LiveData holds a visibility value that is applied directly to the progress bar.
            this.mboundView18.setVisibility(viewModelIsGooglePlayButtonLoadingGetValueInt0);
        }
    }
    // callback impls
    private final com.gardenor.optimusprime.generated.callback.OnClickListener mCallback17;


    // Listener Impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mCallback17 is the only click source, so sourceId needs no check. A tap before any view
        // model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached for every tap on addGooglePay while a view model is set.
            viewModel.clickOnSaveOnGooglePlay();
        }
    }
}
