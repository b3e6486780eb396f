package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of view_hp_cart_checkout: the cart checkout card (amount, checkout button with its text and progress, minimum order message, total with see details).
 */
public abstract class CartMessageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView amountView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout checkoutButton;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView checkoutText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.FrameLayout seeDetailsView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView minimumOrderText;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView totalAmountView;

    public CartMessageBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView amountView
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout checkoutButton
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView checkoutText
        , @NonNull final android.widget.ProgressBar progressBar
        , @NonNull final androidx.cardview.widget.CardView cardView
        , @NonNull final android.widget.FrameLayout seeDetailsView
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView minimumOrderText
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView totalAmountView
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.amountView = amountView;
        this.checkoutButton = checkoutButton;
        this.checkoutText = checkoutText;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.seeDetailsView = seeDetailsView;
        this.minimumOrderText = minimumOrderText;
        this.totalAmountView = totalAmountView;
    }

    /**
     * Inflates view_hp_cart_checkout and binds it with the default binding component.
     */
    public static CartMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_cart_checkout, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
