package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base binding holding views for a card layout; subclasses pass them in from their layout.
 */
public abstract class ItemCardBinding3 extends ViewDataBinding {
    /**
     * Set to 0 in the static block below.
     */
    public static final int NO_ID;
    public final HPImageView bottomImage;
    public final ConstraintLayout bottomImageLayout;
    public final HPImageView chevronIcon;
    public final HPTextView descriptionText;
    public final HPImageView footerImage;
    public final HPImageView iconImage;
    public final ConstraintLayout locationFrame;
    public final HPTextView locationTitle;
    public final HPImageView logoImage;
    public final HPIconTextView subtitleText;
    public final HPIconTextView titleText;

    static {
        NO_ID = 0;
    }

    public ItemCardBinding3(Object _bindingComponent, View _root, HPImageView bottomImage, ConstraintLayout bottomImageLayout, HPImageView chevronIcon, HPTextView descriptionText, HPImageView footerImage, HPImageView iconImage, ConstraintLayout locationFrame, HPTextView locationTitle, HPImageView logoImage, HPIconTextView subtitleText, HPIconTextView titleText) {
        // The 0 means no observable fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.bottomImage = bottomImage;
        this.bottomImageLayout = bottomImageLayout;
        this.chevronIcon = chevronIcon;
        this.descriptionText = descriptionText;
        this.footerImage = footerImage;
        this.iconImage = iconImage;
        this.locationFrame = locationFrame;
        this.locationTitle = locationTitle;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Inflates view_hp_toolbar (bound by ToolbarBindingImpl2) with the default binding component.
     */
    public static ItemCardBinding3 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_toolbar, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The toolbar's readers name these views by their layout ids or by their role; each getter
    // returns the field (or the unbound view) of that view.

    /** The back_hiv view. */
    public HPImageView getBackHiv() {
        return bottomImage;
    }

    /** The cart_cl view. */
    public ConstraintLayout getCartCl() {
        return bottomImageLayout;
    }

    /** The notification_cl view. */
    public ConstraintLayout getNotificationCl() {
        return locationFrame;
    }

    /** The drawer_hiv view. */
    public HPImageView getDrawerHiv() {
        return footerImage;
    }

    /** The drawer_hiv view, as the drawer button. */
    public HPImageView getDrawerView() {
        return footerImage;
    }

    /** The search_hiv view, the toolbar's right-hand image. */
    public HPImageView getRightImage() {
        return logoImage;
    }

    /** The title_hitv view, the toolbar's title label. */
    public HPIconTextView getTitleLabel() {
        return titleText;
    }

    /** The title_ll view (the title block; no field of its own). */
    public View getTitleView() {
        return getRoot().findViewById(com.application.services.partner.R.id.title_ll);
    }
}
