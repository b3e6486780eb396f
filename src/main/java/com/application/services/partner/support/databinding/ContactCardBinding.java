/*
 * Holds the views of a ConstraintLayout-rooted card: fifteen views are fixed by the constructor,
 * and bind fills order and rider detail views into mutable fields afterwards. bind casts the given
 * root and looks up every child by id without checking the result, so each field holds either the
 * view found or null; getRoot returns the root that was passed in.
 */
package com.application.services.partner.support.databinding;

import android.widget.ImageView;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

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
     * Stores each argument in the field of the same name without checking it, so a missing view
     * becomes a final field that stays null.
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

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The fields from here on are outside the constructor; they start as null and only bind sets
     * them.
     */
    public FrameLayout orderItemRiderDetailsContainer;

    public SushiTextView tvOrderId;

    public SushiTextView tvOrderDate;

    public SushiTextView tvOrderState;

    public SushiTextView tvUserName;

    public SushiTextView tvOrderInfo;

    public SushiTextView tvTerminalMsg;

    /**
     * Declared as View, so any widget type under this id fits; divider3 below is declared the same
     * way.
     */
    public View divider2;

    public SushiTextView tvComplaint;

    public View divider3;

    public SushiTextView orderItemRiderDetailsName;

    public SushiTextView icRider;

    public View orderItemRiderDetailsAction;

    public ImageView orderItemRiderImage;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static ContactCardBinding bind(View rootView) {
        // The cast of rootView to ConstraintLayout throws ClassCastException if the inflated root
        // has another type; a missing child id returns null rather than throwing.
        ContactCardBinding binding = new ContactCardBinding((ConstraintLayout) rootView, (LineSeparator) rootView.findViewById(R.id.separatorTop), (LineSeparator) rootView.findViewById(R.id.separatorBottom), (SushiIconTextView) rootView.findViewById(R.id.iconActionFirst), (SushiIconTextView) rootView.findViewById(R.id.iconActionSecond), (LinearLayout) rootView.findViewById(R.id.container), (SushiTextView) rootView.findViewById(R.id.titleText), (SushiCircleImageView) rootView.findViewById(R.id.avatarImage), (SushiTextView) rootView.findViewById(R.id.subtitleText), (SushiTextView) rootView.findViewById(R.id.detailText), (SushiTextView) rootView.findViewById(R.id.primaryText), (SushiTextView) rootView.findViewById(R.id.secondaryText), (SushiTag) rootView.findViewById(R.id.tag), (SushiTextView) rootView.findViewById(R.id.footerText), (SushiTextView) rootView.findViewById(R.id.badgeText));
        // These run after construction because their fields are not final; each lookup is
        // independent, so their order among themselves has no effect.
        binding.orderItemRiderDetailsContainer = rootView.findViewById(R.id.orderItemRiderDetailsContainer);
        binding.tvOrderId = rootView.findViewById(R.id.tvOrderId);
        binding.tvOrderDate = rootView.findViewById(R.id.tvOrderDate);
        binding.tvOrderState = rootView.findViewById(R.id.tvOrderState);
        binding.tvUserName = rootView.findViewById(R.id.tvUserName);
        binding.tvOrderInfo = rootView.findViewById(R.id.tvOrderInfo);
        binding.tvTerminalMsg = rootView.findViewById(R.id.tvTerminalMsg);
        binding.divider2 = rootView.findViewById(R.id.divider2);
        binding.tvComplaint = rootView.findViewById(R.id.tvComplaint);
        binding.divider3 = rootView.findViewById(R.id.divider3);
        binding.orderItemRiderDetailsName = rootView.findViewById(R.id.orderItemRiderDetailsName);
        binding.icRider = rootView.findViewById(R.id.icRider);
        binding.orderItemRiderDetailsAction = rootView.findViewById(R.id.orderItemRiderDetailsAction);
        binding.orderItemRiderImage = rootView.findViewById(R.id.orderItemRiderImage);
        return binding;
    }
}
