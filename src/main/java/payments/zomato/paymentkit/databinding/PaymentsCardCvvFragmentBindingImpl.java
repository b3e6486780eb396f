/*
 * Binds the card CVV screen's views to a CardCVVViewModel. The constructor maps the inflated
 * layout into a 16-slot array, hands the bound views to the superclass and wires one click
 * callback. A new view model, or a change to one of its two observed LiveData values, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they cover. The proceed text and icon are enabled from
 * isProceedEnabled, the save-card checkbox is bound both ways to consentIsChecked, and a tap on
 * proceedWithoutSecuring calls the current view model.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;

public class PaymentsCardCvvFragmentBindingImpl extends PaymentsCardCvvFragmentBinding implements payments.zomato.paymentkit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 4 to 15 of the bindings
        // array. Slots 0 to 3 (root, checkbox, proceed text and icon) are found through their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.banner_icon, 5);
        sViewsWithIds.put(R.id.banner_tv, 6);
        sViewsWithIds.put(R.id.page_desc, 7);
        sViewsWithIds.put(R.id.enter_cvv, 8);
        sViewsWithIds.put(R.id.what_is_cvv, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
        sViewsWithIds.put(R.id.bottom_container_checkbox, 11);
        sViewsWithIds.put(R.id.bottom_container_title, 12);
        sViewsWithIds.put(R.id.bottom_container_subtitle, 13);
        sViewsWithIds.put(R.id.consent_message, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means isProceedEnabled changed, 0x2 means consentIsChecked changed, 0x4 means a new
     * view model and 0x8 means a full invalidate. Starting at -1 leaves every bit set until the
     * first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public PaymentsCardCvvFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PaymentsCardCvvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1 for the two LiveData registrations handled
        // in onFieldChange. Each cast must match the view type at that slot of the layout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZCheckBox) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[13]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[14]
            , (payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZCheckBox) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZButtonWithLoader) bindings[15]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags left on the bound views once mapping has used them.
        this.mboundView0.setTag(null);
        this.proceedWithoutSecuring.setTag(null);
        this.proceedWithoutSecuringIcon.setTag(null);
        this.saveCardCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but every mask in executeBindings includes it, so one full
                // pass refreshes all views and also installs the listeners, which depend on 0x8
                // alone.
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
        // Any other variable id returns false, so the caller knows this binding ignores it.
        if (BR.viewmodel == variableId) {
            setViewmodel((payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel Viewmodel) {
        // The view model itself is not registered for change events; only the LiveData it returns
        // are observed, once executeBindings reads them under bit 0x4.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isProceedEnabled and
        // 1 for consentIsChecked. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsProceedEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelConsentIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsProceedEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsProceedEnabled, int fieldId) {
        // A LiveData update arrives with fieldId BR._all, so only that id marks the value dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsentIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelConsentIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that lands while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConsentIsChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsProceedEnabled = null;
        boolean viewmodelIsProceedEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsProceedEnabled = false;
        boolean viewmodelConsentIsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelConsentIsChecked = false;
        payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, so this runs when isProceedEnabled fired, the view model
                // changed or everything was invalidated. Example: setViewmodel sets only 0x4, and
                // 0x4 & 0xd is nonzero, so this block and the consent block both run.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isProceedEnabled()
                            viewmodelIsProceedEnabled = viewmodel.isProceedEnabled();
                        }
                        // Re-registering moves the observer to the current LiveData. With a null
                        // view model this passes null, dropping the earlier registration, and the
                        // unboxed value falls back to false.
                        updateLiveDataRegistration(0, viewmodelIsProceedEnabled);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isProceedEnabled().getValue())
                        viewmodelIsProceedEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsProceedEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabled != null ? viewmodelIsProceedEnabled.getValue() : null);
                }
                // 0xe is 0x2|0x4|0x8, the same pattern for consentIsChecked.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getConsentIsChecked()
                            viewmodelConsentIsChecked = viewmodel.getConsentIsChecked();
                        }
                        updateLiveDataRegistration(1, viewmodelConsentIsChecked);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getConsentIsChecked().getValue())
                        viewmodelConsentIsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelConsentIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentIsChecked != null ? viewmodelConsentIsChecked.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text and its icon share one enabled state, so a missing value disables both.
            this.proceedWithoutSecuring.setEnabled(viewmodelIsProceedEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsProceedEnabled);
            this.proceedWithoutSecuringIcon.setEnabled(viewmodelIsProceedEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsProceedEnabled);
        }
        // Listeners are installed only on a full invalidate, not for each view model. The click
        // callback and the inverse listener read mViewmodel when they fire, so they still reach a
        // view model set later.
        if ((dirtyFlags & 0x8L) != 0) {

            this.proceedWithoutSecuring.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saveCardCheckbox, null, saveCardCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the user's own tap updated consentIsChecked through the inverse listener, this
            // writes that same value back to the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saveCardCheckbox, viewmodelConsentIsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelConsentIsChecked);
        }
    }
    /**
     * Runs for the callback created in the constructor with source id 1. It is the only callback,
     * so sourceId is not checked, and with no view model set the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.proceedWithoutSecuring();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener saveCardCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when saveCardCheckbox changes and copies isChecked into the view model's
        // consentIsChecked. Nothing is written if the view model or that LiveData is null.
        @Override
        public void onChange() {
            // viewmodel.consentIsChecked != null
            boolean viewmodelConsentIsCheckedJavaLangObjectNull = false;
            // viewmodel.consentIsChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConsentIsChecked = null;
            // viewmodel
            payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // android_widget_CompoundButton_checked
            boolean android_widget_CompoundButton_checked = false;
            // saveCardCheckbox.isChecked()
            android_widget_CompoundButton_checked = saveCardCheckbox.isChecked();



            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.consentIsChecked
                viewmodelConsentIsChecked = viewmodel.getConsentIsChecked();
                // viewmodel.consentIsChecked != null
                viewmodelConsentIsCheckedJavaLangObjectNull = (viewmodelConsentIsChecked) != (null);
                if (viewmodelConsentIsCheckedJavaLangObjectNull) {




                    // Setting the value notifies the observer registered at slot 1, which marks
                    // bit 0x2 and schedules a rebind of the checkbox.
                    viewmodelConsentIsChecked.setValue(((boolean) (android_widget_CompoundButton_checked)));
                }
            }
        }
    };
}
