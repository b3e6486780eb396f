/*
 * Connects the top-up wallet screen's views to a TopUpWalletViewModel. It keeps the views in step
 * with nine LiveData values and routes six click handlers and the amount field's edits back into
 * the view model. A LiveData change or a view model swap sets a bit in mDirtyFlags through
 * onFieldChange or setViewModel and asks for a rebind. executeBindings then takes and clears those
 * bits, refetches only the values whose bits are set and pushes them into the views through the
 * binding adapters. Clicks arrive in _internalCallbackOnClick by numeric id, and mDirtyFlags is
 * read and written under the instance lock.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.generated.callback.OnClickListener;
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel;
import payments.zomato.paymentkit.ui.BindingAdaptersKt;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built in the constructor report
 * back here with its own numeric id, which _internalCallbackOnClick switches on.
 */
public class PaymentsActivityTopUpWalletBindingImpl extends PaymentsActivityTopUpWalletBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by their android id rather than by a binding
     * tag; the static block fills in slots 14 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse half of the two-way binding on the amount field. The 0x400 pass in executeBindings
     * installs it as a text watcher, and on each text change it copies the field's current text
     * into viewModel.amountField. When no view model is bound, or amountField is null, the edit is
     * dropped.
     */
    private InverseBindingListener topUpAmountFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountField.getValue()
            String topUpAmountFieldandroidTextAttrChanged = BindingAdaptersKt.getText(topUpAmountField);
            TopUpWalletViewModel viewModel = mViewModel;
            // viewModel.amountField
            MutableLiveData<String> amountField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                amountField = viewModel.getAmountField();
                if (amountField != null) {
                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watcher callbacks are delivered on the UI thread.
                    amountField.setValue(topUpAmountFieldandroidTextAttrChanged);
                }
            }
        }
    };
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The number in each callback name differs from its click id: mCallback3 to mCallback6 carry
     * ids 1 to 4 for the four amount tiles, mCallback7 carries id 5 for the change-payment-method
     * button, and mCallback8 carries id 6 for the loader's retry.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    /* flag mapping
        flag 0 (0x1L): viewModel.paymentMethodDescColour
        flag 1 (0x2L): viewModel.pageState
        flag 2 (0x4L): viewModel.amountField
        flag 3 (0x8L): viewModel.paymentMethodDesc
        flag 4 (0x10L): viewModel.topMessage
        flag 5 (0x20L): viewModel.isPaymentMethodGroupVisible
        flag 6 (0x40L): viewModel.paymentMethodName
        flag 7 (0x80L): viewModel.errorMessage
        flag 8 (0x100L): viewModel.paymentMethodImage
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 13 are found by binding tag and these four follow them, which is why the
        // constructor sizes the mapBindings array at 18.
        sViewsWithIds.put(R.id.top_up_payment_method_top_separator, 14);
        sViewsWithIds.put(R.id.payment_method_title, 15);
        sViewsWithIds.put(R.id.top_up_payment_method_bottom_seperator, 16);
        sViewsWithIds.put(R.id.submit_button, 17);
    }

    /**
     * mapBindings walks the inflated tree from root into an 18-element array indexed by tag slot
     * and by sViewsWithIds, and the private constructor then casts each entry into its typed view
     * field.
     */
    public PaymentsActivityTopUpWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PaymentsActivityTopUpWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData slots, ids 0 to 8 as used by onFieldChange and
        // updateLiveDataRegistration. Each bindings index here must match the slot that view was
        // given in the layout or in sViewsWithIds, or the cast fails or binds the wrong view.
        super(bindingComponent, root, 9
                , (android.widget.FrameLayout) bindings[0]
                , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[11]
                , (payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (com.zomato.ui.atomiclib.atom.ZButton) bindings[9]
                , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
                , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[10]
                , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
                , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[15]
                , (com.zomato.ui.atomiclib.atom.ZButtonWithLoader) bindings[17]
                , (com.zomato.ui.atomiclib.molecules.ZTextInputField) bindings[2]
                , (com.zomato.ui.atomiclib.atom.ZButton) bindings[3]
                , (com.zomato.ui.atomiclib.atom.ZButton) bindings[6]
                , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
                , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[16]
                , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[14]
                , (com.zomato.ui.atomiclib.atom.ZButton) bindings[4]
                , (com.zomato.ui.atomiclib.atom.ZButton) bindings[5]
                );
        // Each bound view's tag held its slot marker for mapBindings; once the views are resolved
        // the tags are cleared, and setRootTag then records this binding on the root.
        this.container.setTag(null);
        this.errorMessage.setTag(null);
        this.loader.setTag(null);
        this.paymentInstrumentInfo.setTag(null);
        this.paymentMethodButtonChange.setTag(null);
        this.paymentMethodDesc.setTag(null);
        this.paymentMethodImageView.setTag(null);
        this.paymentMethodName.setTag(null);
        this.topUpAmountField.setTag(null);
        this.topUpFirstTileButton.setTag(null);
        this.topUpFourthTileButton.setTag(null);
        this.topUpMinimumMessage.setTag(null);
        this.topUpSecondTileButton.setTag(null);
        this.topUpThirdTileButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 1);
        // Must run after every callback field is assigned, because the first executeBindings pass
        // attaches those listeners under flag 0x400. It also replaces the -1L initial value of
        // mDirtyFlags with 0x400 alone.
        invalidateAll();
    }

    /**
     * Sets only flag 10 (0x400), yet every mask in executeBindings includes 0x400. The next pass
     * therefore refetches all nine values and also reattaches the listeners, which no other flag
     * does. Plain assignment discards pending bits, but 0x400 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from any LiveData change, view model swap or invalidateAll until executeBindings clears
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable; any other id returns false and changes nothing. A value
     * of another type under that id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TopUpWalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 9 (0x200) is in every value mask in executeBindings but not in the listener-only mask
     * 0x400. A new view model therefore makes the next pass refetch and re-register all nine
     * LiveData from it without reattaching listeners. Null is accepted and leaves every bound
     * value null.
     */
    @Override
    public void setViewModel(@Nullable TopUpWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the slot id a LiveData was registered under in executeBindings, and slot n maps to
     * flag 1 << n; for example slot 4 (topMessage) maps to 0x10. Ids outside 0 to 8 return false,
     * and the return value tells the caller whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPaymentMethodDescColour((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelAmountField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelPaymentMethodDesc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTopMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelIsPaymentMethodGroupVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelPaymentMethodName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelPaymentMethodImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * The nine handlers share one pattern: only a whole-object change (BR._all) sets the flag and
     * returns true, and any other field id is ignored.
     */
    private boolean onChangeViewModelPaymentMethodDescColour(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodDescColour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodDesc(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelTopMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaymentMethodGroupVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPaymentMethodGroupVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentMethodImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change landing while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentMethodDescColourGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodImage = null;
        java.lang.Integer viewModelPageStateGetValue = null;
        java.lang.Boolean viewModelIsPaymentMethodGroupVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPaymentMethodGroupVisible = null;
        payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentMethodImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountField = null;
        java.lang.String viewModelAmountFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTopMessage = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodDesc = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodDescColour = null;
        java.lang.String viewModelPaymentMethodDescGet = null;
        java.lang.String viewModelTopMessageGet = null;
        java.lang.String viewModelPaymentMethodNameGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;

        // 0x7ff covers all eleven flags, and each inner test pairs one value's own bit with 0x200
        // (view model) and 0x400 (full invalidate). For example, an amountField change alone gives
        // dirtyFlags 0x4, which passes only the 0x604 test, so only the amount text is refetched
        // and reset.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x609 joins flags 0 and 3 because the description and its colour feed a single
            // adapter call, so a change to either refetches both.
            if ((dirtyFlags & 0x609L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentMethodDescColour = viewModel.getPaymentMethodDescColour();
                    viewModelPaymentMethodDesc = viewModel.getPaymentMethodDesc();
                }
                // Registration also runs when the view model is null, pointing the slot at null so
                // it stops observing the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelPaymentMethodDescColour);
                updateLiveDataRegistration(3, viewModelPaymentMethodDesc);
                // A null LiveData leaves its value local null, and the adapters below receive that
                // null as is.
                if (viewModelPaymentMethodDescColour != null) {
                    viewModelPaymentMethodDescColourGetValue = viewModelPaymentMethodDescColour.getValue();
                }
                if (viewModelPaymentMethodDesc != null) {
                    viewModelPaymentMethodDescGet = viewModelPaymentMethodDesc.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    viewModelPageState = viewModel.getPageState();
                }
                updateLiveDataRegistration(1, viewModelPageState);
                if (viewModelPageState != null) {
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    viewModelAmountField = viewModel.getAmountField();
                }
                updateLiveDataRegistration(2, viewModelAmountField);
                if (viewModelAmountField != null) {
                    viewModelAmountFieldGetValue = viewModelAmountField.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    viewModelTopMessage = viewModel.getTopMessage();
                }
                updateLiveDataRegistration(4, viewModelTopMessage);
                if (viewModelTopMessage != null) {
                    viewModelTopMessageGet = viewModelTopMessage.getValue();
                }
            }
            // The visibility value stays a boxed Boolean, so a null from a missing view model or
            // an unset LiveData reaches setVisibility unchanged.
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    viewModelIsPaymentMethodGroupVisible = viewModel.isPaymentMethodGroupVisible();
                }
                updateLiveDataRegistration(5, viewModelIsPaymentMethodGroupVisible);
                if (viewModelIsPaymentMethodGroupVisible != null) {
                    viewModelIsPaymentMethodGroupVisibleGetValue = viewModelIsPaymentMethodGroupVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentMethodName = viewModel.getPaymentMethodName();
                }
                updateLiveDataRegistration(6, viewModelPaymentMethodName);
                if (viewModelPaymentMethodName != null) {
                    viewModelPaymentMethodNameGet = viewModelPaymentMethodName.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(7, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentMethodImage = viewModel.getPaymentMethodImage();
                }
                updateLiveDataRegistration(8, viewModelPaymentMethodImage);
                if (viewModelPaymentMethodImage != null) {
                    viewModelPaymentMethodImageGetValue = viewModelPaymentMethodImage.getValue();
                }
            }
        }
        // Views are written only after all values are read, and each write reuses the mask of the
        // group that produced its value, so the view of an unchanged group is left alone.
        if ((dirtyFlags & 0x680L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.errorMessage, viewModelErrorMessageGetValue, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKt.state(this.loader, viewModelPageStateGetValue);
        }
        // The listeners read mViewModel at the moment they fire, so attaching them once here is
        // enough and a view model swap does not need to reattach them.
        if ((dirtyFlags & 0x400L) != 0) {
            payments.zomato.paymentkit.ui.molecules.PaymentsNoContentViewKt.retry(this.loader, mCallback8);
            this.paymentMethodButtonChange.setOnClickListener(mCallback7);
            // Together with the setText call under 0x604, this watcher completes the two-way
            // binding of the amount field.
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextWatcher(this.topUpAmountField, topUpAmountFieldandroidTextAttrChanged);
            this.topUpFirstTileButton.setOnClickListener(mCallback3);
            this.topUpFourthTileButton.setOnClickListener(mCallback6);
            this.topUpSecondTileButton.setOnClickListener(mCallback4);
            this.topUpThirdTileButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setVisibility(this.paymentInstrumentInfo, viewModelIsPaymentMethodGroupVisibleGetValue);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            // Text comes from flag 3 and colour from flag 0; the other setTextDataOrVanish calls
            // pass null for the colour.
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.paymentMethodDesc, viewModelPaymentMethodDescGet, viewModelPaymentMethodDescColourGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setImageOrVanish(this.paymentMethodImageView, viewModelPaymentMethodImageGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.paymentMethodName, viewModelPaymentMethodNameGet, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setText(this.topUpAmountField, viewModelAmountFieldGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            payments.zomato.paymentkit.ui.BindingAdaptersKt.setTextDataOrVanish(this.topUpMinimumMessage, viewModelTopMessageGet, null);
        }
    }

    /**
     * Dispatches clicks from the six OnClickListener instances by the id each was created with.
     * Ids 1 to 4 pass the tapped tile's text to setAmount, id 5 calls changePaymentMethod and id 6
     * calls retryPageLoad. Each case reads mViewModel once and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
                // topUpFirstTileButton
                TextView topUpFirstTileButton;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    topUpFirstTileButton = this.topUpFirstTileButton;
                    viewModelJavaLangObjectNull = (topUpFirstTileButton) != (null);
                    if (viewModelJavaLangObjectNull) {

                        topUpFirstTileButton.getText();
                        // The amount passed on is the tile's displayed text, read at click time,
                        // so changing a tile's label changes the amount it sets.
                        viewModel.setAmount(topUpFirstTileButton.getText());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // topUpSecondTileButton
                TextView topUpSecondTileButton;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    topUpSecondTileButton = this.topUpSecondTileButton;
                    viewModelJavaLangObjectNull = (topUpSecondTileButton) != (null);
                    if (viewModelJavaLangObjectNull) {

                        topUpSecondTileButton.getText();
                        viewModel.setAmount(topUpSecondTileButton.getText());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // topUpThirdTileButton
                TextView topUpThirdTileButton;
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    topUpThirdTileButton = this.topUpThirdTileButton;
                    viewModelJavaLangObjectNull = (topUpThirdTileButton) != (null);
                    if (viewModelJavaLangObjectNull) {

                        topUpThirdTileButton.getText();
                        viewModel.setAmount(topUpThirdTileButton.getText());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
                // topUpFourthTileButton
                TextView topUpFourthTileButton;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    topUpFourthTileButton = this.topUpFourthTileButton;
                    viewModelJavaLangObjectNull = (topUpFourthTileButton) != (null);
                    if (viewModelJavaLangObjectNull) {

                        topUpFourthTileButton.getText();
                        viewModel.setAmount(topUpFourthTileButton.getText());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 5 belongs to the callback attached to paymentMethodButtonChange, so this
                    // case handles that button.
                    viewModel.changePaymentMethod();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 6 belongs to the callback handed to the loader through the retry adapter,
                    // so this runs when the loader invokes that listener.
                    viewModel.retryPageLoad();
                }
                break;
            }
        }
    }
}
