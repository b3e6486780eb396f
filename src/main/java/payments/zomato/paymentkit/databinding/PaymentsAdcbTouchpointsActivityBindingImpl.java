/*
 * Keeps the views of an ADCB touch-points screen in step with an ADCBTouchPointsViewModel through
 * Android data binding. Each of eleven LiveData fields owns one bit in mDirtyFlags, the view model
 * itself owns bit 0x800 and a full refresh owns bit 0x1000. setViewmodel, invalidateAll and
 * LiveData change callbacks (onFieldChange) only set bits and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads just the dirty fields,
 * re-registers their observers and writes the values into the views. Data also flows back:
 * dragging the seek bar writes into touchPointsProgress, and tapping the button calls
 * onProceedClicked.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel;

/**
 * Implementing the Listener interface lets mCallback1 route the button's click back into
 * _internalCallbackOnClick with its source id.
 */
public class PaymentsAdcbTouchpointsActivityBindingImpl extends PaymentsAdcbTouchpointsActivityBinding implements payments.zomato.paymentkit.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included here, so this stays null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that carry ids but no bound expressions to their slots in the bindings
     * array, 11 and 12, after the ten expression-bound views in slots 1 to 10 and the root in slot
     * 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.terms, 11);
        sViewsWithIds.put(R.id.terms_fragment, 12);
    }
    // views
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView1;
    /**
     * Its visibility follows the view model's contentState value.
     */
    private final payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView mboundView10;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView2;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView3;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView4;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView5;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView6;
    /**
     * Two-way bound: the view model's max and progress flow in, and the user's progress flows back
     * through mboundView7androidProgressAttrChanged.
     */
    private final android.widget.SeekBar mboundView7;
    private final com.zomato.ui.atomiclib.atom.ZTextView mboundView8;
    private final com.zomato.ui.atomiclib.atom.ZButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs when the seek bar reports a change; it is attached only during a pass that carries the
     * invalidateAll bit.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.touchPointsProgress.getValue()
            int progress = mboundView7.getProgress();
            // viewmodel
            ADCBTouchPointsViewModel viewmodel = mViewmodel;
            // viewmodel.touchPointsProgress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> touchPointsProgress = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.touchPointsProgress != null
            boolean viewmodelTouchPointsProgressJavaLangObjectNull = false;
            // The new progress is dropped when there is no view model or it has no
            // touchPointsProgress LiveData.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // Setting the value below fires the LiveData observer, which sets bit 0x1; the
                // next pass then finds the seek bar already at that value and skips setProgress.
                touchPointsProgress = viewmodel.getTouchPointsProgress();

                viewmodelTouchPointsProgressJavaLangObjectNull = (touchPointsProgress) != (null);
                if (viewmodelTouchPointsProgressJavaLangObjectNull) {

                    // setValue(...) is used here as the write into the MutableLiveData. The value is
                    // boxed from the int progress.
                    touchPointsProgress.setValue(((java.lang.Integer) (progress)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.touchPointsProgress
        flag 1 (0x2L): viewmodel.touchPointSectionMessage
        flag 2 (0x4L): viewmodel.displayBalance
        flag 3 (0x8L): viewmodel.touchPointsBeingUsed
        flag 4 (0x10L): viewmodel.subtitle
        flag 5 (0x20L): viewmodel.maxProgress
        flag 6 (0x40L): viewmodel.contentState
        flag 7 (0x80L): viewmodel.minLimitMessage
        flag 8 (0x100L): viewmodel.cardBeingUsed
        flag 9 (0x200L): viewmodel.cardSectionMessage
        flag 10 (0x400L): viewmodel.isProceedEnabled
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/


    public PaymentsAdcbTouchpointsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an array of 13 slots, indices 0 to 12, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentsAdcbTouchpointsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observed fields, matching local field ids 0 to 10 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (FrameLayout) bindings[0]
            , (ZTextView) bindings[11]
            , (FragmentContainerView) bindings[12]
            );
        // Clearing the tags once the views are found leaves the views without the tags the mapping
        // step used to locate them.
        this.adcbContainer.setTag(null);
        this.mboundView1 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.SeekBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zomato.ui.atomiclib.atom.ZButton) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to run every read and every view write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough: every field mask in executeBindings
                // includes 0x1000, so this single bit reaches every block.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags; the initial all-ones value also
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel Viewmodel) {
        // Bit 0x800 appears in every field mask, so a new view model, null included, makes the
        // next pass re-read and re-register all eleven LiveData fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // With a null view model every read stays null, observers are dropped, text gets null,
            // the seek bar gets 0 and the button is disabled.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local field id given to updateLiveDataRegistration; an unknown id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTouchPointsProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelTouchPointSectionMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisplayBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelTouchPointsBeingUsed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelMaxProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelContentState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelMinLimitMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelCardBeingUsed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelCardSectionMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelIsProceedEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports BR._all; the bit is set and returning true makes the base class
     * request a rebind. Any other field id is ignored.
     */
    private boolean onChangeViewmodelTouchPointsProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTouchPointsProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above with bit 0x2; each handler below owns the bit listed in the flag
     * mapping.
     */
    private boolean onChangeViewmodelTouchPointSectionMessage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTouchPointSectionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayBalance(androidx.lifecycle.LiveData<java.lang.String> ViewmodelDisplayBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTouchPointsBeingUsed(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTouchPointsBeingUsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later drives the seek bar's maximum.
     */
    private boolean onChangeViewmodelMaxProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later drives the no-content view's visibility.
     */
    private boolean onChangeViewmodelContentState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelContentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMinLimitMessage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelMinLimitMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCardBeingUsed(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCardBeingUsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCardSectionMessage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCardSectionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 later drives whether the proceed button is enabled.
     */
    private boolean onChangeViewmodelIsProceedEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsProceedEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change arriving mid-pass sets new
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its read block runs, and each write block below uses
        // the same mask as its read block, so a default is never written by mistake.
        java.lang.String viewmodelDisplayBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTouchPointsProgress = null;
        int viewmodelTouchPointsProgressGetValue = 0;
        boolean viewmodelIsProceedEnabledGetValue = false;
        java.lang.Boolean viewmodelIsProceedEnabledGetValue1 = null;
        java.lang.String viewmodelCardSectionMessageGetValue = null;
        java.lang.String viewmodelMinLimitMessageGetValue = null;
        java.lang.Integer viewmodelMaxProgressGetValue = null;
        java.lang.String viewmodelTouchPointSectionMessageGetValue = null;
        java.lang.String viewmodelSubtitleGetValue = null;
        java.lang.Boolean viewmodelContentStateGetValue = null;
        java.lang.String viewmodelTouchPointsBeingUsedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelMinLimitMessage = null;
        java.lang.Integer viewmodelTouchPointsProgressGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsProceedEnabled = null;
        java.lang.String viewmodelCardBeingUsedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCardSectionMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelDisplayBalance = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCardBeingUsed = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelMaxProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTouchPointsBeingUsed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelContentState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSubtitle = null;
        payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTouchPointSectionMessage = null;

        // 0x1fff covers all thirteen bits, so a pass with nothing dirty does no reads.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is bit 0 plus the view model bit and the full-refresh bit; for example, after
            // only a touchPointsProgress change the flags are 0x1, and 0x1 & 0x1801 is non-zero.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointsProgress
                        viewmodelTouchPointsProgress = viewmodel.getTouchPointsProgress();
                    }
                    // Moves the field 0 observer to the current LiveData instance, or drops it
                    // when there is none, so later changes arrive through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewmodelTouchPointsProgress);


                    if (viewmodelTouchPointsProgress != null) {
                        // read viewmodel.touchPointsProgress.getValue()
                        viewmodelTouchPointsProgressGetValue1 = viewmodelTouchPointsProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.touchPointsProgress.getValue())
                    viewmodelTouchPointsProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTouchPointsProgressGetValue1);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointSectionMessage
                        viewmodelTouchPointSectionMessage = viewmodel.getTouchPointSectionMessage();
                    }
                    updateLiveDataRegistration(1, viewmodelTouchPointSectionMessage);


                    if (viewmodelTouchPointSectionMessage != null) {
                        // read viewmodel.touchPointSectionMessage.getValue()
                        viewmodelTouchPointSectionMessageGetValue = viewmodelTouchPointSectionMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayBalance
                        viewmodelDisplayBalance = viewmodel.getDisplayBalance();
                    }
                    updateLiveDataRegistration(2, viewmodelDisplayBalance);


                    if (viewmodelDisplayBalance != null) {
                        // read viewmodel.displayBalance.getValue()
                        viewmodelDisplayBalanceGetValue = viewmodelDisplayBalance.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointsBeingUsed
                        viewmodelTouchPointsBeingUsed = viewmodel.getTouchPointsBeingUsed();
                    }
                    updateLiveDataRegistration(3, viewmodelTouchPointsBeingUsed);


                    if (viewmodelTouchPointsBeingUsed != null) {
                        // read viewmodel.touchPointsBeingUsed.getValue()
                        viewmodelTouchPointsBeingUsedGetValue = viewmodelTouchPointsBeingUsed.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subtitle
                        viewmodelSubtitle = viewmodel.getSubtitle();
                    }
                    updateLiveDataRegistration(4, viewmodelSubtitle);


                    if (viewmodelSubtitle != null) {
                        // read viewmodel.subtitle.getValue()
                        viewmodelSubtitleGetValue = viewmodelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.maxProgress
                        viewmodelMaxProgress = viewmodel.getMaxProgress();
                    }
                    updateLiveDataRegistration(5, viewmodelMaxProgress);


                    if (viewmodelMaxProgress != null) {
                        // read viewmodel.maxProgress.getValue()
                        viewmodelMaxProgressGetValue = viewmodelMaxProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.contentState
                        viewmodelContentState = viewmodel.getContentState();
                    }
                    updateLiveDataRegistration(6, viewmodelContentState);


                    if (viewmodelContentState != null) {
                        // read viewmodel.contentState.getValue()
                        viewmodelContentStateGetValue = viewmodelContentState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.minLimitMessage
                        viewmodelMinLimitMessage = viewmodel.getMinLimitMessage();
                    }
                    updateLiveDataRegistration(7, viewmodelMinLimitMessage);


                    if (viewmodelMinLimitMessage != null) {
                        // read viewmodel.minLimitMessage.getValue()
                        viewmodelMinLimitMessageGetValue = viewmodelMinLimitMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cardBeingUsed
                        viewmodelCardBeingUsed = viewmodel.getCardBeingUsed();
                    }
                    updateLiveDataRegistration(8, viewmodelCardBeingUsed);


                    if (viewmodelCardBeingUsed != null) {
                        // read viewmodel.cardBeingUsed.getValue()
                        viewmodelCardBeingUsedGetValue = viewmodelCardBeingUsed.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cardSectionMessage
                        viewmodelCardSectionMessage = viewmodel.getCardSectionMessage();
                    }
                    updateLiveDataRegistration(9, viewmodelCardSectionMessage);


                    if (viewmodelCardSectionMessage != null) {
                        // read viewmodel.cardSectionMessage.getValue()
                        viewmodelCardSectionMessageGetValue = viewmodelCardSectionMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isProceedEnabled
                        viewmodelIsProceedEnabled = viewmodel.isProceedEnabled();
                    }
                    updateLiveDataRegistration(10, viewmodelIsProceedEnabled);


                    if (viewmodelIsProceedEnabled != null) {
                        // read viewmodel.isProceedEnabled.getValue()
                        viewmodelIsProceedEnabledGetValue1 = viewmodelIsProceedEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isProceedEnabled.getValue())
                    viewmodelIsProceedEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabledGetValue1);
            }
        }
        // Each text block passes the LiveData value, possibly null, with a null third argument.
        if ((dirtyFlags & 0x1810L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView1, viewmodelSubtitleGetValue, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKt.setVisibility(this.mboundView10, viewmodelContentStateGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView2, viewmodelDisplayBalanceGetValue, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView3, viewmodelTouchPointsBeingUsedGetValue, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView4, viewmodelTouchPointSectionMessageGetValue, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView5, viewmodelCardBeingUsedGetValue, null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView6, viewmodelCardSectionMessageGetValue, null);
        }
        // setMax runs before setProgress because a seek bar clamps progress to its max; if max
        // moves from 100 to 500 and progress to 300 in one pass, this order keeps 300, while the
        // reverse would clamp it to 100.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView7.setMax(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMaxProgressGetValue));
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Skipping an equal value keeps the progress the user just dragged, which came back
            // through the inverse listener, from being set again.
            if (viewmodelTouchPointsProgressGetValue != this.mboundView7.getProgress()) {
                this.mboundView7.setProgress(viewmodelTouchPointsProgressGetValue);
            }
        }
        // Listeners are attached only on a full-refresh pass; they read mViewmodel when they fire,
        // so swapping the view model needs no reattach.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The seek bar's change callback reaches the inverse listener's onChange (no listener
            // when there is none).
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView7, null, null, null, mboundView7androidProgressAttrChanged);
            this.mboundView9.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.mboundView8, viewmodelMinLimitMessageGetValue, null);
        }
        // 0x1c00 is bit 0x400 plus the view model and full-refresh bits.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView9.setEnabled(viewmodelIsProceedEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked; a click with no view model set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onProceedClicked();
        }
    }
}
