/*
 * Abstract holder of fifteen view references: seven HPIconTextView labels, three MaterialCardView
 * containers, an image, a media view, a divider, a badge text and a root ConstraintLayout. The
 * constructor copies each argument into its final field and passes 0 observable fields to
 * ViewDataBinding, so nothing here listens for data changes.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class OrderStatusBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCardView actionCard;
    public final HPIconTextView actionText;
    public final ZTextView badgeText;
    public final HPIconTextView captionView;
    public final HPIconTextView footerLinkText;
    public final MaterialCardView footerCard;
    public final HPIconTextView footerText;
    public final HPImageView iconView;
    public final HPMediaView mediaView;
    public final ConstraintLayout rootLayout;
    /**
     * The divider is typed as plain View, so any view class can fill it.
     */
    public final View dividerView;
    public final MaterialCardView secondaryCard;
    public final HPIconTextView subtitleView;
    public final HPIconTextView titleView;
    public final HPIconTextView trailingLabel;

    /**
     * Arguments arrive in a different order from the fields. The first view argument, a
     * ConstraintLayout, becomes rootLayout and the last, a ZTextView, becomes badgeText.
     * Same-typed text views can be swapped here without a compile error.
     */
    public OrderStatusBinding(Object _bindingComponent, View _root, ConstraintLayout root, HPIconTextView title, View divider, HPIconTextView subtitle, MaterialCardView actionCard2, HPIconTextView actionText2, HPImageView icon, MaterialCardView secondaryCard2, HPIconTextView caption, HPMediaView media, MaterialCardView footerCard2, HPIconTextView trailingLabel2, HPIconTextView footerText2, HPIconTextView footerLinkText2, ZTextView badgeText2) {
        super(_bindingComponent, _root, 0);
        this.actionCard = actionCard2;
        this.actionText = actionText2;
        this.badgeText = badgeText2;
        this.captionView = caption;
        this.footerLinkText = footerLinkText2;
        this.footerCard = footerCard2;
        this.footerText = footerText2;
        this.iconView = icon;
        this.mediaView = media;
        this.rootLayout = root;
        this.dividerView = divider;
        this.secondaryCard = secondaryCard2;
        this.subtitleView = subtitle;
        this.titleView = title;
        this.trailingLabel = trailingLabel2;
    }
}
