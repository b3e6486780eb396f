/*
 * Binds a checkout payment layout whose views are an image, a nudge, an item list, a card, a
 * place-order view, icon texts and an included empty-state binding, all taken in fixed order by
 * the constructor. inflate builds the whole binding from activity_hp_checkout_payment. The getters
 * return the payment summary texts under layout-id names, and each one reads a stored field, so
 * the same view can be reached both through a field and through a getter.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.EmptyStateBinding;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public abstract class CartSummaryBinding2 extends ViewDataBinding {
    public final HPImageView imageView;
    public final HPNudgeView nudgeView;
    public final RecyclerView itemsList;
    public final MaterialCardView cardView;
    public final HPImageView bannerImage;
    public final HPIconTextView iconText;
    public final ConstraintLayout container;
    public final HPPlaceOrderView placeOrderView;
    public final HPIconTextView headerIcon;
    public final HPIconTextView footerIcon;
    public final HPIconTextView actionIcon;
    public final HPIconTextView priceIcon;
    public final HPIconTextView timerIcon;
    public final HPIconTextView helpIcon;
    public final EmptyStateBinding includedLayout;

    public CartSummaryBinding2(Object _bindingComponent, View _root, HPImageView imageView, HPNudgeView nudgeView, RecyclerView itemsList, MaterialCardView cardView, HPImageView bannerImage, HPIconTextView iconText, ConstraintLayout container, HPPlaceOrderView placeOrderView, HPIconTextView headerIcon, HPIconTextView footerIcon, HPIconTextView actionIcon, HPIconTextView priceIcon, HPIconTextView timerIcon, HPIconTextView helpIcon, EmptyStateBinding includedLayout) {
        // Reserves one local observable field slot, while every other binding in this package
        // passes 0.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.nudgeView = nudgeView;
        this.itemsList = itemsList;
        this.cardView = cardView;
        this.bannerImage = bannerImage;
        this.iconText = iconText;
        this.container = container;
        this.placeOrderView = placeOrderView;
        this.headerIcon = headerIcon;
        this.footerIcon = footerIcon;
        this.actionIcon = actionIcon;
        this.priceIcon = priceIcon;
        this.timerIcon = timerIcon;
        this.helpIcon = helpIcon;
        this.includedLayout = includedLayout;
    }

    /**
     * Inflates activity_hp_checkout_payment and binds it with the default binding component.
     */
    public static CartSummaryBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding the library holds for that layout, using the default
        // component from DataBindingUtil.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_checkout_payment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The paymentMethodUpdateCloseHiv view. */
    public HPImageView getPaymentMethodUpdateCloseHiv() {
        // paymentMethodUpdateCloseHiv is stored as bannerImage and paymentMethodUpdateTitleHitv as
        // iconText, so code that uses either field name acts on the views these getters return.
        return bannerImage;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The paymentMethodUpdateTitleHitv view. */
    public HPIconTextView getPaymentMethodUpdateTitleHitv() {
        return iconText;
    }

    // The payment summary card's texts under the names the checkout screen reads them by.

    /** total_label_htv. */
    public HPIconTextView getTotalAmountTitle() {
        // The total's title, value and subtitle come from timerIcon, priceIcon and helpIcon in
        // that order, so these field names do not describe what the views show.
        return timerIcon;
    }

    /** total_htv. */
    public HPIconTextView getTotalAmountValue() {
        return priceIcon;
    }

    /** total_sub_htv. */
    public HPIconTextView getTotalAmountSubtitle() {
        return helpIcon;
    }

    /** topay_label_htv. */
    public HPIconTextView getToPayTitle() {
        // The to-pay title and amount are actionIcon and footerIcon, and headerIcon holds the
        // savings text.
        return actionIcon;
    }

    /** topay_htv. */
    public HPIconTextView getToPayAmount() {
        return footerIcon;
    }

    /** save_htv. */
    public HPIconTextView getSavingsView() {
        return headerIcon;
    }
}
