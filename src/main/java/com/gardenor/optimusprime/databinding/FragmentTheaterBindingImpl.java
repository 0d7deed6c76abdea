/*
 * Connects a theater screen layout of 21 views to a TheaterFragmentVM. It reads seven LiveData
 * values and several plain getters from the view model, plus theme colors from DSTheme, and pushes
 * them into text, images, visibility, backgrounds and tints. Changes are tracked as bits in
 * mDirtyFlags: each observed LiveData sets its own bit in onFieldChange, setViewModel sets 0x80
 * and invalidateAll sets 0x100. requestRebind later runs executeBindings, which takes and clears
 * the bits and updates only the views whose mask overlaps them. Clicks and tab events come back
 * through numbered callback objects into the three _internalCallback methods, which forward them
 * to the view model when one is set.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implements the three callback Listener interfaces so that each numbered callback object created
 * in the constructor can hand its event back here together with its source id.
 */
public class FragmentTheaterBindingImpl extends FragmentTheaterBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener, com.gardenor.optimusprime.generated.callback.OnTabReselectedListener.Listener, com.gardenor.optimusprime.generated.callback.OnTabSelectedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by a binding tag, each mapped to its slot in the
     * bindings array: call_container goes to slot 19 and navigation_container to slot 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_container, 19);
        sViewsWithIds.put(R.id.navigation_container, 20);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each callback field holds a listener tagged with a source id and is set once in the
     * constructor. The number in a field name is not its source id, so trace a click by the id
     * passed to the constructor, not by the field name.
     */
    private final com.gardenor.optimusprime.utils.OnTabReselectedListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback63;
    private final com.gardenor.optimusprime.utils.OnTabSelectedListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects 21 view slots from the inflated root with mapBindings, using the layout's tags plus
     * the sViewsWithIds id map, then passes that array to the private constructor. mDirtyFlags
     * starts at -1L, so hasPendingBindings already reports true before invalidateAll replaces it
     * with 0x100.
     */
    public FragmentTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks, ids 0 through 7, matching
        // the cases in onFieldChange. Each cast assigns one slot of the bindings array to a typed
        // view field of the parent class, so an index here must match the slot that mapBindings
        // filled for that view.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // those markers.
        this.address.setTag(null);
        this.bg.setTag(null);
        this.bgBlur.setTag(null);
        this.bgButtons.setTag(null);
        this.bgOverlay.setTag(null);
        this.call.setTag(null);
        this.detailsScrollview.setTag(null);
        this.favoriteContainer.setTag(null);
        this.favouriteFake.setTag(null);
        this.icCall.setTag(null);
        this.icFavorite.setTag(null);
        this.icFavoriteFake.setTag(null);
        this.icNavigation.setTag(null);
        this.motionLayout.setTag(null);
        this.name.setTag(null);
        this.navigation.setTag(null);
        this.premiumIcon.setTag(null);
        this.showtimesRecycler.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 5);
        // Source ids: 1 premiumIcon, 2 icCall, 3 call, 4 icNavigation, 5 navigation, 6
        // favouriteFake, 7 icFavorite, 8 tab reselect, 9 tab select. These listeners are attached
        // to their views only in the 0x100 part of executeBindings.
        mCallback70 = new com.gardenor.optimusprime.generated.callback.OnTabReselectedListener(this, 8);
        mCallback68 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.gardenor.optimusprime.generated.callback.OnTabSelectedListener(this, 9);
        mCallback69 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 7);
        mCallback65 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 4);
        // Comes after the listeners are created, because the full bind it requests attaches those
        // listener fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100 and drops any other pending bits, yet every update mask in
                // executeBindings includes 0x100, so all views refresh on the next pass.
                mDirtyFlags = 0x100L;
        }
        // Asks for executeBindings to run later instead of updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup 0x100, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
        // another type fails the cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterFragmentVM ViewModel) {
        // Registers the view model as observable slot 7 before storing it, so its notifications
        // reach onChangeViewModel. Passing null removes the previous registration.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask, so on the next pass every LiveData slot
            // is read again and registered against the new object.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from observable slot n to its handler. Slot numbers are the first
        // arguments of updateLiveDataRegistration in executeBindings and of updateRegistration in
        // setViewModel. Returning true requests a rebind and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrawableFavourite((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowtimesVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDetailsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayEmail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.theater.TheaterFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDrawableFavourite(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelDrawableFavourite, int fieldId) {
        // LiveData changes arrive with fieldId 0, and any other id is ignored. This handler sets
        // only bit 0x1, so a new drawableFavourite value refreshes just icFavorite on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddress, int fieldId) {
        // Bit 0x2 rebinds only the address text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPremium, int fieldId) {
        // Bit 0x4 rebinds only the premiumIcon visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowtimesVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowtimesVisibility, int fieldId) {
        // Bit 0x8 rebinds only the showtimesRecycler visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        // Bit 0x10 reloads both background images from the new URL value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDetailsVisibility, int fieldId) {
        // Bit 0x20 rebinds only the detailsScrollview visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayEmail, int fieldId) {
        // Bit 0x40 switches the call label and icon between the call and contact forms.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.theater.TheaterFragmentVM ViewModel, int fieldId) {
        // For the view model itself, fieldId 0 means a change to the whole object. It sets 0x80 so
        // every view-model value is read again. Other property ids are ignored and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits of this local copy: 0x1 drawableFavourite, 0x2 address, 0x4 premium, 0x8
        // showtimesVisibility, 0x10 image, 0x20 detailsVisibility, 0x40 displayEmail, 0x80 the
        // view model itself, 0x100 full rebind. Every mask below adds 0x180, so a new view model
        // or a full rebind reaches every group.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressGetValue = null;
        android.graphics.drawable.Drawable viewModelDrawableFavouriteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowtimesVisibility = null;
        java.lang.String viewModelImageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayEmail = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIcCallContextViewModelDisplayEmailGetValueRDrawableIcMailRDrawableIcCall = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelDrawableFavourite = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPremium = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        // Reads mViewModel once so the whole pass works on one object even if setViewModel runs
        // meanwhile. When it is null, every value below keeps its default of null, 0 or false.
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;
        com.gardenor.optimusprime.ds.DSColors dsThemeColors = null;
        int dsThemeColorsColorPrimary = 0;
        int dsThemeColorsColorSecondary = 0;
        int dsThemeColorsText = 0;
        int dsThemeColorsColorAccent = 0;
        int dsThemeColorsTintBasicIcons = 0;
        int textColorVar = 0;
        float radiusVar = 0;
        int shadowColorVar = 0;
        android.graphics.drawable.Drawable gradientVar = null;
        int viewModelShowtimesVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDetailsVisibility = null;
        int viewModelDetailsVisibilityGetValue = 0;
        java.lang.String callGetResourcesMViewModelDisplayEmailGetValueRStringContactCallGetResourcesGetStringR = null;
        java.lang.Boolean viewModelDisplayEmailGetValue = null;
        boolean viewModelFavouriteButtonVisibility = false;
        boolean viewModelPremiumGetValue = false;

        // Theme colors from DSTheme are read only on a full rebind (0x100), so later color changes
        // show only after invalidateAll. If getColors returns null, every color stays 0, which is
        // fully transparent.
        if ((dirtyFlags & 0x100L) != 0) {

                // read DSTheme.INSTANCE.getColors()
                dsThemeColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (dsThemeColors != null) {
                    dsThemeColorsColorPrimary = dsThemeColors.getColorPrimary();
                    dsThemeColorsColorSecondary = dsThemeColors.getColorSecondary();
                    dsThemeColorsText = dsThemeColors.getText();
                    dsThemeColorsColorAccent = dsThemeColors.getColorAccent();
                    dsThemeColorsTintBasicIcons = dsThemeColors.getTintBasicIcons();
                }
        }

        // 0x1ff covers all nine bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked example: after invalidateAll the flags are 0x100, and 0x100 & 0x181 is not
            // zero, so this group runs. After only an address change the flags are 0x2, and 0x2 &
            // 0x181 is 0, so it is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawableFavourite
                        viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                    }
                    // Registering again on each read keeps slot 0 observing the LiveData of the
                    // current view model. With a null view model the slot is cleared and no
                    // further updates arrive for it.
                    updateLiveDataRegistration(0, viewModelDrawableFavourite);


                    if (viewModelDrawableFavourite != null) {
                        // read viewModel.drawableFavourite.getValue()
                        viewModelDrawableFavouriteGetValue = viewModelDrawableFavourite.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(1, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premium
                        viewModelPremium = viewModel.getPremium();
                    }
                    updateLiveDataRegistration(2, viewModelPremium);


                    // safeUnbox turns a null Boolean into false, so a premium LiveData with no
                    // value hides premiumIcon.
                    if (viewModelPremium != null) {
                        // read viewModel.premium.getValue()
                        viewModelPremiumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremium.getValue());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showtimesVisibility
                        viewModelShowtimesVisibility = viewModel.getShowtimesVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelShowtimesVisibility);


                    // A null Integer unboxes to 0, which equals View.VISIBLE, so showtimesRecycler
                    // is shown while no value has been posted.
                    if (viewModelShowtimesVisibility != null) {
                        // read viewModel.showtimesVisibility.getValue()
                        viewModelShowtimesVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowtimesVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(4, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsVisibility
                        viewModelDetailsVisibility = viewModel.getDetailsVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelDetailsVisibility);


                    if (viewModelDetailsVisibility != null) {
                        // read viewModel.detailsVisibility.getValue()
                        viewModelDetailsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailsVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEmail
                        viewModelDisplayEmail = viewModel.getDisplayEmail();
                    }
                    updateLiveDataRegistration(6, viewModelDisplayEmail);


                    // A null value unboxes to false below, which gives icCall the ic_call drawable
                    // and call the action_call string. True switches both to ic_mail and the
                    // contact string. Both are resolved here, through each view's own context and
                    // resources, before anything is applied.
                    if (viewModelDisplayEmail != null) {
                        // read viewModel.displayEmail.getValue()
                        viewModelDisplayEmailGetValue = viewModelDisplayEmail.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmail.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmailGetValue);

                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmail.getValue()) ? @drawable/ic_mail : @drawable/ic_call
                    androidxAppcompatContentResResourcesGetDrawableIcCallContextViewModelDisplayEmailGetValueRDrawableIcMailRDrawableIcCall = androidx.appcompat.content.res.AppCompatResources.getDrawable(icCall.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue ? R.drawable.ic_mail : R.drawable.ic_call);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmail.getValue()) ? @string/contact : @string/action_call
                    callGetResourcesMViewModelDisplayEmailGetValueRStringContactCallGetResourcesGetStringR = androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue ?
                    call.getResources().getString(R.string.contact) :
                    call.getResources().getString(R.string.action_call)
                    ;
            }
            // These five values come from plain getters, not LiveData. They are read again only
            // when the view model notifies as a whole (0x80) or on a full rebind, never when one
            // of them changes without such a notification.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shadowColor
                        shadowColorVar = viewModel.getShadowColor();
                        // read viewModel.textColor
                        textColorVar = viewModel.getTextColor();
                        // read viewModel.radius
                        radiusVar = viewModel.getRadius();
                        // read viewModel.favouriteButtonVisibility
                        viewModelFavouriteButtonVisibility = viewModel.getFavouriteButtonVisibility();
                        // read viewModel.gradient
                        gradientVar = viewModel.getGradient();
                    }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // A null address value sets empty text.
            this.address.setText(viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Text color, text shadow, overlay gradient and favourite container visibility all
            // come from the 0x180 group. With no view model they are 0, 0, null and false.
            this.address.setTextColor(textColorVar);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, gradientVar);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.favoriteContainer, viewModelFavouriteButtonVisibility);
            this.name.setTextColor(textColorVar);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setShadowColor(this.name, shadowColorVar, radiusVar);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The same image value feeds both the sharp background and the blurred one.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.bg, viewModelImageGetValue);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadBlurImageUrl(this.bgBlur, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Work done only on a full rebind: solid theme backgrounds, text colors, tab styling
            // and every click and tab listener. Later partial passes leave these in place.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, androidx.databinding.adapters.Converters.convertColorToDrawable(dsThemeColorsColorSecondary));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgBlur, androidx.databinding.adapters.Converters.convertColorToDrawable(dsThemeColorsColorSecondary));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgButtons, androidx.databinding.adapters.Converters.convertColorToDrawable(dsThemeColorsColorSecondary));
            this.call.setOnClickListener(mCallback65);
            this.call.setTextColor(dsThemeColorsText);
            this.favouriteFake.setOnClickListener(mCallback68);
            this.favouriteFake.setTextColor(dsThemeColorsText);
            this.icCall.setOnClickListener(mCallback64);
            this.icFavorite.setOnClickListener(mCallback69);
            this.icNavigation.setOnClickListener(mCallback66);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.motionLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dsThemeColorsColorSecondary));
            this.navigation.setOnClickListener(mCallback67);
            this.navigation.setTextColor(dsThemeColorsText);
            this.premiumIcon.setOnClickListener(mCallback63);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dsThemeColorsColorPrimary));
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTabIndicatorColor(this.tabLayout, dsThemeColorsColorAccent);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTabTextDSColors(this.tabLayout, true);
            // Passes null as the selected tab and hands over both tab callbacks, so tab events
            // reach the view model through _internalCallbackOnTabSelected and
            // _internalCallbackOnTabReselected.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.bindSelectedTab(this.tabLayout, null, mCallback71, mCallback70);
            // setImageTintList needs API 21, so on older platforms these four icons keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.icCall.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dsThemeColorsTintBasicIcons));
                this.icFavorite.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dsThemeColorsColorAccent));
                this.icFavoriteFake.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dsThemeColorsColorAccent));
                this.icNavigation.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dsThemeColorsTintBasicIcons));
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Applies the label and icon picked from displayEmail in the same pass, so they always
            // show the same mode.
            this.call.setText(callGetResourcesMViewModelDisplayEmailGetValueRStringContactCallGetResourcesGetStringR);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icCall, androidxAppcompatContentResResourcesGetDrawableIcCallContextViewModelDisplayEmailGetValueRDrawableIcMailRDrawableIcCall);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The integer goes straight to setVisibility, so the view model has to supply
            // View.VISIBLE, INVISIBLE or GONE.
            this.detailsScrollview.setVisibility(viewModelDetailsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Bit 0x1 or a view-model change updates only the favourite icon drawable.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setDrawable(this.icFavorite, viewModelDrawableFavouriteGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.premiumIcon, viewModelPremiumGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Same visibility rule as detailsScrollview, driven by bit 0x8.
            this.showtimesRecycler.setVisibility(viewModelShowtimesVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks the local copy, so the null test and the call below see the same object. With no
        // view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Two views share each action: ids 2 and 3 contact the theater, 4 and 5 start
            // navigation, 6 and 7 toggle the favourite, and id 1 (premiumIcon) calls clickIceIcon.
            // Any other id does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.clickIceIcon();
                    break;
                }
                case 7: {
                    viewModel.toggleFavorite();
                    break;
                }
                case 2: {
                    viewModel.contactTheater();
                    break;
                }
                case 6: {
                    viewModel.toggleFavorite();
                    break;
                }
                case 3: {
                    viewModel.contactTheater();
                    break;
                }
                case 5: {
                    viewModel.startNavigation();
                    break;
                }
                case 4: {
                    viewModel.startNavigation();
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnTabReselected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



        // Reselecting a tab is treated like selecting it: the tab index is forwarded to
        // onTabSelected, so tapping the current tab again repeats the selection handling.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabSelected(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTabSelected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked. In this class only mCallback71, with id 9, routes tab
        // selections here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabSelected(callbackArg_0);
        }
    }
}
