/*
 * Declares the base binding type for the top-up wallet layout: one final field per view with an
 * id, plus the current view model. Static inflate overloads create the layout and its binding
 * together, and bind overloads attach to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, and all of them end
 * in the base library's inflateInternal or bind with this layout id. A subclass supplies the views
 * through the constructor and stores the view model in setViewModel.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because the expression evaluation and setViewModel live in a subclass; callers use this
 * type and get the subclass back from inflate or bind.
 */
public abstract class PaymentsActivityTopUpWalletBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView errorMessage;
    @NonNull
    public final payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView loader;
    @NonNull
    public final androidx.constraintlayout.widget.Group paymentInstrumentInfo;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButton paymentMethodButtonChange;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView paymentMethodDesc;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView paymentMethodImageView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView paymentMethodName;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView paymentMethodTitle;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButtonWithLoader submitButton;
    @NonNull
    public final com.zomato.ui.atomiclib.molecules.ZTextInputField topUpAmountField;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButton topUpFirstTileButton;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButton topUpFourthTileButton;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView topUpMinimumMessage;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZSeparator topUpPaymentMethodBottomSeperator;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZSeparator topUpPaymentMethodTopSeparator;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButton topUpSecondTileButton;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZButton topUpThirdTileButton;
    /**
     * Written only by subclasses in setViewModel; getViewModel returns it and is null until a view
     * model is set.
     */
    protected payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel mViewModel;

    /**
     * The local field count is forwarded to the base class as the number of observable slots. The
     * view arguments must be given in this exact order, because each is assigned to the same-named
     * field without a check.
     */
    public PaymentsActivityTopUpWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.zomato.ui.atomiclib.atom.ZTextView errorMessage
        , payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView loader
        , androidx.constraintlayout.widget.Group paymentInstrumentInfo
        , com.zomato.ui.atomiclib.atom.ZButton paymentMethodButtonChange
        , com.zomato.ui.atomiclib.atom.ZTextView paymentMethodDesc
        , com.zomato.ui.atomiclib.atom.ZRoundedImageView paymentMethodImageView
        , com.zomato.ui.atomiclib.atom.ZTextView paymentMethodName
        , com.zomato.ui.atomiclib.atom.ZTextView paymentMethodTitle
        , com.zomato.ui.atomiclib.atom.ZButtonWithLoader submitButton
        , com.zomato.ui.atomiclib.molecules.ZTextInputField topUpAmountField
        , com.zomato.ui.atomiclib.atom.ZButton topUpFirstTileButton
        , com.zomato.ui.atomiclib.atom.ZButton topUpFourthTileButton
        , com.zomato.ui.atomiclib.atom.ZTextView topUpMinimumMessage
        , com.zomato.ui.atomiclib.atom.ZSeparator topUpPaymentMethodBottomSeperator
        , com.zomato.ui.atomiclib.atom.ZSeparator topUpPaymentMethodTopSeparator
        , com.zomato.ui.atomiclib.atom.ZButton topUpSecondTileButton
        , com.zomato.ui.atomiclib.atom.ZButton topUpThirdTileButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorMessage = errorMessage;
        this.loader = loader;
        this.paymentInstrumentInfo = paymentInstrumentInfo;
        this.paymentMethodButtonChange = paymentMethodButtonChange;
        this.paymentMethodDesc = paymentMethodDesc;
        this.paymentMethodImageView = paymentMethodImageView;
        this.paymentMethodName = paymentMethodName;
        this.paymentMethodTitle = paymentMethodTitle;
        this.submitButton = submitButton;
        this.topUpAmountField = topUpAmountField;
        this.topUpFirstTileButton = topUpFirstTileButton;
        this.topUpFourthTileButton = topUpFourthTileButton;
        this.topUpMinimumMessage = topUpMinimumMessage;
        this.topUpPaymentMethodBottomSeperator = topUpPaymentMethodBottomSeperator;
        this.topUpPaymentMethodTopSeparator = topUpPaymentMethodTopSeparator;
        this.topUpSecondTileButton = topUpSecondTileButton;
        this.topUpThirdTileButton = topUpThirdTileButton;
    }

    /**
     * Each subclass decides which expressions a new view model invalidates and when to request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel);

    @Nullable
    public payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library creates the binding class registered for this layout
        // id, which is a subclass of this type.
        return (PaymentsActivityTopUpWalletBinding) inflateInternal(inflater, payments.zomato.paymentkit.R.layout.payments_activity_top_up_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PaymentsActivityTopUpWalletBinding) inflateInternal(inflater, payments.zomato.paymentkit.R.layout.payments_activity_top_up_wallet, null, false, component);
    }
    /**
     * The view should be the root of this layout; the cast is applied to whatever binding the
     * library returns for it and this layout id.
     */
    public static PaymentsActivityTopUpWalletBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentsActivityTopUpWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentsActivityTopUpWalletBinding)bind(component, view, payments.zomato.paymentkit.R.layout.payments_activity_top_up_wallet);
    }
}
