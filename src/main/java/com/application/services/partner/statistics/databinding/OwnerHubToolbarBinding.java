package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.application.services.partner.ui.customviews.WobblingBellIcon;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the layout_owner_hub_toolbar layout (the toolbar included in fragment_owner_hub_home); a view whose id the inflated layout lacks stays null.
 */
public final class OwnerHubToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final RippleBackground logoContainer;

    public final ZRoundedImageView ivLocation;

    public final SushiTextView tbTitle;

    public final SushiTextView tbSubtitle;

    public final WobblingBellIcon notificationIcon;

    public final ImageView ivMore;

    public OwnerHubToolbarBinding(@NonNull ConstraintLayout rootView, RippleBackground logoContainer, ZRoundedImageView ivLocation, SushiTextView tbTitle, SushiTextView tbSubtitle, WobblingBellIcon notificationIcon, ImageView ivMore) {
        this.rootView = rootView;
        this.logoContainer = logoContainer;
        this.ivLocation = ivLocation;
        this.tbTitle = tbTitle;
        this.tbSubtitle = tbSubtitle;
        this.notificationIcon = notificationIcon;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnerHubToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnerHubToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_owner_hub_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnerHubToolbarBinding bind(@NonNull View rootView) {
        RippleBackground logoContainer = rootView.findViewById(R.id.logoContainer);
        ZRoundedImageView ivLocation = rootView.findViewById(R.id.ivLocation);
        SushiTextView tbTitle = rootView.findViewById(R.id.tbTitle);
        SushiTextView tbSubtitle = rootView.findViewById(R.id.tbSubtitle);
        WobblingBellIcon notificationIcon = rootView.findViewById(R.id.notificationIcon);
        ImageView ivMore = rootView.findViewById(R.id.ivMore);
        return new OwnerHubToolbarBinding((ConstraintLayout) rootView, logoContainer, ivLocation, tbTitle, tbSubtitle, notificationIcon, ivMore);
    }
}
