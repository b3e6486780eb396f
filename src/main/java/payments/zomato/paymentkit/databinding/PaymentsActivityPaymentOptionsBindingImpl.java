/*
 * Binds the payment options screen's layout to a payment options view model, driving one
 * no-content view from two boolean LiveData values. The constructor maps the layout's eleven views
 * into an array, hands them to the base class and marks everything dirty. Setting the view model,
 * or a change in either observed LiveData, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock. It re-reads only the LiveData
 * whose bits are set, sets the no-content view's visibility from one value and its state from the
 * other.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;

public class PaymentsActivityPaymentOptionsBindingImpl extends PaymentsActivityPaymentOptionsBinding  {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array (2 to 10). Slots 0 and 1, the root
        // container and the no-content view, are not in this table and are the two views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billTotalToolBar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.page_subtitle, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
        sViewsWithIds.put(R.id.banner_icon, 8);
        sViewsWithIds.put(R.id.banner_body, 9);
        sViewsWithIds.put(R.id.payment_options_list, 10);
    }

    public PaymentsActivityPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must cover the highest slot index, 10; a smaller size would make the
        // casts in the private constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching registration slots 0 and 1 used in
        // executeBindings and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[6]
            );
        this.paymentOptionsContainer.setTag(null);
        this.paymentsNoContent.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to evaluate both expressions even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 alone still passes both the 0xd and 0xe masks
                // in executeBindings, so both views are rebound.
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

    /**
     * Returns false for any id other than BR.viewModel so callers can tell the variable is not in
     * this layout. An object of another type under that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot 0 is the
        // overlay LiveData and slot 1 the loading or error LiveData; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayVisibilityStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingOrErrorStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayVisibilityStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOverlayVisibilityStateLD, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingOrErrorStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingOrErrorStateLD, int fieldId) {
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
            // Taking a snapshot and clearing under the lock means a change arriving during binding
            // sets fresh bits that the next pass will handle instead of being lost. Example: only
            // the overlay LiveData changed, so dirtyFlags is 0x1. That passes the 0xd mask and
            // fails 0xe, so only the visibility update runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingOrErrorStateLDViewVISIBLEViewGONEViewVISIBLE = 0;
        payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel viewModel = mViewModel;
        int viewModelOverlayVisibilityStateLDViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOverlayVisibilityStateLD = null;
        java.lang.Boolean viewModelOverlayVisibilityStateLDValue = false;
        boolean viewModelOverlayVisibilityStateLDBooleanValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingOrErrorStateLD = null;
        java.lang.Boolean viewModelLoadingOrErrorStateLDValue = false;
        boolean viewModelLoadingOrErrorStateLDBooleanValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the overlay LiveData changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.overlayVisibilityStateLD
                    viewModelOverlayVisibilityStateLD = viewModel.getOverlayVisibilityStateLD();
                }
                // Moves slot 0's observer onto the current LiveData. With a null view model this
                // passes null and the slot no longer observes anything.
                updateLiveDataRegistration(0, viewModelOverlayVisibilityStateLD);


                if (viewModelOverlayVisibilityStateLD != null) {
                    // read viewModel.overlayVisibilityStateLD.getValue()
                    viewModelOverlayVisibilityStateLDValue = viewModelOverlayVisibilityStateLD.getValue();
                }

                // a missing value counts as false
                viewModelOverlayVisibilityStateLDBooleanValue = viewModelOverlayVisibilityStateLDValue != null && viewModelOverlayVisibilityStateLDValue;
                if(viewModelOverlayVisibilityStateLDBooleanValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read viewModel.overlayVisibilityStateLD.getValue() ? View.VISIBLE : View.GONE
                viewModelOverlayVisibilityStateLDViewVISIBLEViewGONE = ((viewModelOverlayVisibilityStateLDBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule as above but keyed to the loading or error
            // LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingOrErrorStateLD
                    viewModelLoadingOrErrorStateLD = viewModel.getLoadingOrErrorStateLD();
                }
                updateLiveDataRegistration(1, viewModelLoadingOrErrorStateLD);


                if (viewModelLoadingOrErrorStateLD != null) {
                    // read viewModel.loadingOrErrorStateLD.getValue()
                    viewModelLoadingOrErrorStateLDValue = viewModelLoadingOrErrorStateLD.getValue();
                }

                // a missing value counts as false
                viewModelLoadingOrErrorStateLDBooleanValue = viewModelLoadingOrErrorStateLDValue != null && viewModelLoadingOrErrorStateLDValue;
                if(viewModelLoadingOrErrorStateLDBooleanValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.loadingOrErrorStateLD.getValue() ? 1 : 2
                viewModelLoadingOrErrorStateLDViewVISIBLEViewGONEViewVISIBLE = ((viewModelLoadingOrErrorStateLDBooleanValue) ? (1) : (2));
            }
        }
        // The setter calls use the same masks as the reads, so a view is touched only when its
        // computed value was refreshed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.paymentsNoContent.setVisibility(viewModelOverlayVisibilityStateLDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKt.state(this.paymentsNoContent, viewModelLoadingOrErrorStateLDViewVISIBLEViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overlayVisibilityStateLD
        flag 1 (0x2L): viewModel.loadingOrErrorStateLD
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loadingOrErrorStateLD.getValue() ? 1 : 2
        flag 5 (0x20L): viewModel.loadingOrErrorStateLD.getValue() ? 1 : 2
        flag 6 (0x40L): viewModel.overlayVisibilityStateLD.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.overlayVisibilityStateLD.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
