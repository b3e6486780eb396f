package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the orders pay-now summary (view_hp_orders_pay_now): the wallet row (ll1) with its
 * check box and amounts, the default payment method row, the total and the Pay Now button (ll2)
 * with its progress bar. PaymentSummaryBindingImpl passes them in the constructor's order.
 */
public abstract class PaymentSummaryBinding extends ViewDataBinding {
    @NonNull
    public final HPTextView amountToPayTV;
    @NonNull
    public final HPTextView payNowTV;
    @NonNull
    public final ConstraintLayout defaultPaymentOptionRL;
    @NonNull
    public final HPImageView walletIV;
    @NonNull
    public final HPTextView walletSubTitleTV;
    @NonNull
    public final HPTextView walletTitleTV;
    @NonNull
    public final ConstraintLayout ll2;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPTextView totalAmountTV;
    @NonNull
    public final AppCompatCheckBox walletOptionCB;
    @NonNull
    public final ConstraintLayout ll1;
    @NonNull
    public final HPTextView walletAmountDeductedTV;
    @NonNull
    public final HPTextView walletAmountTV;

    public PaymentSummaryBinding(Object _bindingComponent, View _root, HPTextView amountToPayTV,
            HPTextView payNowTV, ConstraintLayout defaultPaymentOptionRL, HPImageView walletIV,
            HPTextView walletSubTitleTV, HPTextView walletTitleTV, ConstraintLayout ll2, ProgressBar progressBar,
            ConstraintLayout rootLayout, HPTextView totalAmountTV, AppCompatCheckBox walletOptionCB,
            ConstraintLayout ll1, HPTextView walletAmountDeductedTV, HPTextView walletAmountTV) {
        super(_bindingComponent, _root, 0);
        this.amountToPayTV = amountToPayTV;
        this.payNowTV = payNowTV;
        this.defaultPaymentOptionRL = defaultPaymentOptionRL;
        this.walletIV = walletIV;
        this.walletSubTitleTV = walletSubTitleTV;
        this.walletTitleTV = walletTitleTV;
        this.ll2 = ll2;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.totalAmountTV = totalAmountTV;
        this.walletOptionCB = walletOptionCB;
        this.ll1 = ll1;
        this.walletAmountDeductedTV = walletAmountDeductedTV;
        this.walletAmountTV = walletAmountTV;
    }

    /**
     * Inflates view_hp_orders_pay_now and binds it with the default binding component.
     */
    public static PaymentSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_orders_pay_now, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
