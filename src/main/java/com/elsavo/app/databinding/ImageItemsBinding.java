/*
 * Gives typed access to the views of the report-issues ticket item layout, which inflate builds
 * through ViewDataBinding.inflateInternal. The constructor stores eleven views in final fields.
 * The getters below hand several of these back under other names, so each of those views is
 * reachable both by field and by getter without a second lookup.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemsBinding extends ViewDataBinding {
    /**
     * This is separate from ViewDataBinding's getRoot(): it holds whatever the subclass passed as
     * the ConstraintLayout argument, which need not be _root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.elsavo.app.hpuikit.organism.HPImageItemsView itemsView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView firstLabel;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondLabel;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView thirdLabel;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView fourthLabel;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView leadingIcon;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon;

    public ImageItemsBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.elsavo.app.hpuikit.organism.HPImageItemsView itemsView
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.elsavo.app.hpuikit.atom.HPIconTextView firstLabel
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondLabel
        , com.elsavo.app.hpuikit.atom.HPIconTextView thirdLabel
        , com.elsavo.app.hpuikit.atom.HPIconTextView fourthLabel
        , com.elsavo.app.hpuikit.atom.HPIconTextView leadingIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon
    ) {
        // Passing 0 local fields means this binding tracks no observable objects.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.contentLayout = contentLayout;
        this.itemsView = itemsView;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.closeIcon = closeIcon;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Inflates adapter_item_hp_report_issues_ticket_item and binds it with the default binding component.
     */
    public static ImageItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Here root is the parent ViewGroup, not the root field; with attachToRoot false it only
        // supplies layout params. The generic result is cast to ImageItemsBinding at this call, so
        // a layout bound to another binding class fails with ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The productsHiiv view. */
    public com.elsavo.app.hpuikit.organism.HPImageItemsView getProductsHiiv() {
        // The getter and itemsView are the same reference, so a caller may use either.
        return itemsView;
    }

    /** The refundHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getRefundHitv() {
        // refundHitv maps to titleText, the fourth view the constructor takes, after root,
        // contentLayout and itemsView.
        return titleText;
    }

    /** The title1Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle1Hitv() {
        return firstLabel;
    }

    /** The title2Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle2Hitv() {
        return secondLabel;
    }

    /** The title3Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle3Hitv() {
        return thirdLabel;
    }

    /** The title4Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle4Hitv() {
        return fourthLabel;
    }

    /** The title5Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle5Hitv() {
        // The title getters read firstLabel through fourthLabel and then leadingIcon in
        // constructor order, which leaves trailingIcon and closeIcon for the two price getters.
        return leadingIcon;
    }

    /** The totalPriceLabelHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTotalPriceLabelHitv() {
        return trailingIcon;
    }

    /** The totalPriceValueHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTotalPriceValueHitv() {
        return closeIcon;
    }
}
