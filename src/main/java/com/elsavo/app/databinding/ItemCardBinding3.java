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
}
