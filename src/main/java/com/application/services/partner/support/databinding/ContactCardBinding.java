package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * Holds one reference per view of a contact card layout so callers reach each child without
 * looking it up by id. Fields are final and set only by the constructor.
 */
public final class ContactCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LineSeparator separatorTop;
    public final LineSeparator separatorBottom;
    public final SushiIconTextView iconActionFirst;
    public final SushiIconTextView iconActionSecond;
    public final LinearLayout container;
    public final SushiTextView titleText;
    public final SushiCircleImageView avatarImage;
    public final SushiTextView subtitleText;
    public final SushiTextView detailText;
    public final SushiTextView primaryText;
    public final SushiTextView secondaryText;
    public final SushiTag tag;
    public final SushiTextView footerText;
    public final SushiTextView badgeText;

    /**
     * Stores each view as given, with no null checks, so every argument must already be the
     * resolved child of the same inflated layout.
     */
    public ContactCardBinding(
            ConstraintLayout root,
            LineSeparator separatorTop,
            LineSeparator separatorBottom,
            SushiIconTextView iconActionFirst,
            SushiIconTextView iconActionSecond,
            LinearLayout container,
            SushiTextView titleText,
            SushiCircleImageView avatarImage,
            SushiTextView subtitleText,
            SushiTextView detailText,
            SushiTextView primaryText,
            SushiTextView secondaryText,
            SushiTag tag,
            SushiTextView footerText,
            SushiTextView badgeText) {
        this.root = root;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.iconActionFirst = iconActionFirst;
        this.iconActionSecond = iconActionSecond;
        this.container = container;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tag = tag;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument, which is the top of
     * this binding's hierarchy.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
