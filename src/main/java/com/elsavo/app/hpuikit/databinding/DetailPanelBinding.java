/*
 * Holds typed references to the nine views of the view_hp_notify_pop_up layout, so callers can
 * reach them without calling findViewById. The constructor receives every view already resolved
 * and stores each one in a final field. inflate hands the layout to the data binding library,
 * which builds the concrete binding. Six getters expose some of those fields under layout-id
 * names, and each returns an existing field rather than doing a separate lookup.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class DetailPanelBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    public final com.elsavo.app.hpuikit.atom.HPTextView actionText;
    public final com.elsavo.app.hpuikit.atom.HPImageView badgeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;
    public final com.elsavo.app.hpuikit.atom.HPTextView priceText;
    public final com.elsavo.app.hpuikit.atom.HPImageView iconView;
    public final com.elsavo.app.hpuikit.atom.HPTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailPanelBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPTextView actionText,
            com.elsavo.app.hpuikit.atom.HPImageView badgeImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout, com.elsavo.app.hpuikit.atom.HPTextView titleText,
            com.elsavo.app.hpuikit.atom.HPTextView priceText, com.elsavo.app.hpuikit.atom.HPImageView iconView,
            com.elsavo.app.hpuikit.atom.HPTextView subtitleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout
) {
        // The third argument is the count of observable local fields; zero means the library
        // watches no fields for this binding.
        super(_bindingComponent, _root, 0);
        this.actionText = actionText;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates view_hp_notify_pop_up and binds it with the default binding component.
     */
    public static DetailPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The library resolves the layout to its concrete binding class and returns it through
        // this abstract type; attachToRoot has the usual LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_notify_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bottomCtaHtv view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getBottomCtaHtv() {
        return actionText;
    }

    /** The containerCl view. */
    public androidx.constraintlayout.widget.ConstraintLayout getContainerCl() {
        return contentLayout;
    }

    /** The descriptionCl view. */
    public androidx.constraintlayout.widget.ConstraintLayout getDescriptionCl() {
        return footerLayout;
    }

    /** The descriptionSubtitleHtv view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getDescriptionSubtitleHtv() {
        // Returns titleText, so this getter and the titleText field reach the same view.
        return titleText;
    }

    /** The descriptionTitleHtv view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getDescriptionTitleHtv() {
        // Backed by priceText, not titleText.
        return priceText;
    }

    /** The titleHtv view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getTitleHtv() {
        // Backed by subtitleText; badgeImage, iconView and rootLayout have no getter and are read
        // through their fields.
        return subtitleText;
    }
}
