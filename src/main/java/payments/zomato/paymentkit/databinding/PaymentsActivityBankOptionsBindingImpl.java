/*
 * Implements the bank options binding: it maps the inflated views and keeps the no-content view in
 * step with two LiveData flags from BankOptionsViewModel. A change to the view model or to either
 * LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and recomputes only the values whose inputs changed. The overlay flag drives the
 * no-content view's visibility, and the loading-or-error flag drives its state through
 * PaymentsNoContentViewKt.state.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKt;

public class PaymentsActivityBankOptionsBindingImpl extends PaymentsActivityBankOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_search, 2);
        sViewsWithIds.put(R.id.banks_view_data, 3);
    }

    // dirty bits: 0x1 overlayVisibilityStateLD, 0x2 loadingOrErrorStateLD, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentsActivityBankOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from the root into one array, in index order: container, no-content
        // view, search view, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityBankOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 for the overlay LiveData and slot 1 for the
        // loading-or-error LiveData, the same numbers used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView) bindings[1]
            );
        // Clears the tags the views were found by during mapping.
        this.bankOptionsContainer.setTag(null);
        this.paymentsNoContent.setTag(null);
        setRootTag(root);
        // Makes sure the first pass recomputes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: the invalidate-all bit alone
                // matches both recompute masks, 0xd and 0xe.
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
        // Returns false for any variable id other than BR.viewModel, telling the caller the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BankOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankOptionsViewModel ViewModel) {
        // Sets the 0x4 bit, which matches both masks, so the next pass reads both LiveData objects
        // from the new model and registers observers on them again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData emits; the slot number picks the bit to set, and an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayVisibilityStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingOrErrorStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayVisibilityStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOverlayVisibilityStateLD, int fieldId) {
        // Only a whole-object change, BR._all, marks the overlay bit; any other field id is
        // ignored and returns false.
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // updated sets new bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingOrErrorStateLDViewsShowGoneVisibilityViewsHideShowVisibilityViewsShowHide = 0;
        int viewModelOverlayVisibilityStateLDViewsShowHideGoneVisible = 0;
        java.lang.Boolean viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValueViewsHide = null;
        boolean viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOverlayVisibilityStateLDViewsShow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingOrErrorStateLD = null;
        java.lang.Boolean viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValueViewsGone = null;
        BankOptionsViewModel viewModel = mViewModel;
        boolean viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValue = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers the overlay bit, the view model bit and invalidate-all; a lone
                // overlay emission (0x1) runs this block but skips the loading block, since 0x1 &
                // 0xe is 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.overlayVisibilityStateLD
                            viewModelOverlayVisibilityStateLDViewsShow = viewModel.getOverlayVisibilityStateLD();
                        }
                        // Registers slot 0 on whatever LiveData was read, null included when there
                        // is no view model, so the observer always follows the current model's
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelOverlayVisibilityStateLDViewsShow);

                        if (viewModelOverlayVisibilityStateLDViewsShow != null) {
                            // read viewModel.overlayVisibilityStateLD.getValue()
                            viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValueViewsGone = viewModelOverlayVisibilityStateLDViewsShow.getValue();
                        }
                        // A null model, a null LiveData or a null value all count as false, and
                        // the no-content view becomes GONE.
                        viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValue = viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValueViewsGone != null
                                && viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValueViewsGone;

                        if(viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                        // read viewModel.overlayVisibilityStateLD.getValue() ? View.VISIBLE : View.GONE
                        viewModelOverlayVisibilityStateLDViewsShowHideGoneVisible = ((viewModelOverlayVisibilityStateLDJavaLangObjectNullViewModelOverlayVisibilityStateLDValue) ? (View.VISIBLE) : (View.GONE));
                }

                // 0xe covers the loading bit, the view model bit and invalidate-all.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingOrErrorStateLD
                            viewModelLoadingOrErrorStateLD = viewModel.getLoadingOrErrorStateLD();
                        }
                        updateLiveDataRegistration(1, viewModelLoadingOrErrorStateLD);

                        if (viewModelLoadingOrErrorStateLD != null) {
                            // read viewModel.loadingOrErrorStateLD.getValue()
                            viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValueViewsHide = viewModelLoadingOrErrorStateLD.getValue();
                        }
                        // As above, a null anywhere in the chain counts as false, which selects
                        // state 2.
                        viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValue = viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValueViewsHide != null
                                && viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValueViewsHide;

                        if(viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        // no-content state: 1 while loading or error is set, otherwise 2
                        viewModelLoadingOrErrorStateLDViewsShowGoneVisibilityViewsHideShowVisibilityViewsShowHide = ((viewModelLoadingOrErrorStateLDJavaLangObjectNullViewModelLoadingOrErrorStateLDValue) ? (1) : (2));
                }
        }
        // Views are written only after both values are computed, and each one only when its own
        // mask matched.
        if ((dirtyFlags & 0xdL) != 0) {

                this.paymentsNoContent.setVisibility(viewModelOverlayVisibilityStateLDViewsShowHideGoneVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                PaymentsNoContentViewKt.state(this.paymentsNoContent, viewModelLoadingOrErrorStateLDViewsShowGoneVisibilityViewsHideShowVisibilityViewsShowHide);
        }
    }
}
