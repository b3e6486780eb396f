/*
 * Gives typed access to the views of a payment details item layout, inflated by inflate through
 * ViewDataBinding.inflateInternal. The constructor stores fifteen views in final fields: dividers,
 * text views, an image, layout containers, a ConstraintLayout Group and an action row. Three
 * getters expose the tooltip text views under other names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDividerGroupBinding extends ViewDataBinding {
    public final View topDivider;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subheaderText;
    public final View rowDivider;
    public final View bottomDivider;
    public final View spacer;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView endIcon;
    public final com.elsavo.app.hpuikit.atom.HPImageView avatarImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * groupView can hide views that also have their own fields here.
     */
    public final androidx.constraintlayout.widget.Group groupView;
    public final androidx.appcompat.widget.LinearLayoutCompat actionRow;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView primaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView trailingText;

    public ItemDividerGroupBinding(Object _bindingComponent, View _root
        , View topDivider
        , com.elsavo.app.hpuikit.atom.HPIconTextView headerText
        , com.elsavo.app.hpuikit.atom.HPIconTextView subheaderText
        , View rowDivider
        , View bottomDivider
        , View spacer
        , com.elsavo.app.hpuikit.atom.HPIconTextView endIcon
        , com.elsavo.app.hpuikit.atom.HPImageView avatarImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Group groupView
        , androidx.appcompat.widget.LinearLayoutCompat actionRow
        , com.elsavo.app.hpuikit.atom.HPIconTextView primaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView trailingText
    ) {
        // 0 local fields: nothing is observed, so these views change only through direct calls.
        super(_bindingComponent, _root, 0);
        this.topDivider = topDivider;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.rowDivider = rowDivider;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.endIcon = endIcon;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.groupView = groupView;
        this.actionRow = actionRow;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.trailingText = trailingText;
    }

    /**
     * Inflates adapter_item_hp_payment_details_item and binds it with the default binding component.
     */
    public static ItemDividerGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result's static type is ItemDividerGroupBinding; if the layout is bound to another
        // class, the implicit cast throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_payment_details_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The tooltipLeftHeadingHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTooltipLeftHeadingHitv() {
        // The three tooltip getters follow the constructor's last text fields in order: the left
        // heading is primaryText, the right heading secondaryText and the body tertiaryText, while
        // trailingText has no getter.
        return primaryText;
    }

    /** The tooltipRightHeadingHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTooltipRightHeadingHitv() {
        // Shares its object with secondaryText, so text set through either shows in the same view.
        return secondaryText;
    }

    /** The tooltipTextHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTooltipTextHitv() {
        return tertiaryText;
    }
}
