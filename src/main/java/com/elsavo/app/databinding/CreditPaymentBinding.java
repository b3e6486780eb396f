package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of fragment_hp_credit_payment: the toolbar, the list of payment widgets in its refresh layout, the NEFT option and the pay bar.
 */
public abstract class CreditPaymentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat containerNeft;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv;
    @NonNull
    public final View hpPlaceOrderShadow;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView neftOptionHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWidgets;
    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPRefreshView swipeRefreshLayout;
    @NonNull
    public final View toolbarStartSpace;

    public CreditPaymentBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView ivBack
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat bottomContainer
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat containerNeft
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv
        , @NonNull final View hpPlaceOrderShadow
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView neftOptionHitv
        , @NonNull final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView
        , @NonNull final androidx.recyclerview.widget.RecyclerView rvWidgets
        , @NonNull final com.elsavo.app.hpuikit.organism.HPRefreshView swipeRefreshLayout
        , @NonNull final View toolbarStartSpace
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.bottomContainer = bottomContainer;
        this.containerNeft = containerNeft;
        this.headerHitv = headerHitv;
        this.hpPlaceOrderShadow = hpPlaceOrderShadow;
        this.neftOptionHitv = neftOptionHitv;
        this.placeOrderView = placeOrderView;
        this.rvWidgets = rvWidgets;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarStartSpace = toolbarStartSpace;
    }

    /**
     * Inflates fragment_hp_credit_payment and binds it with the default binding component.
     */
    public static CreditPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_credit_payment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
