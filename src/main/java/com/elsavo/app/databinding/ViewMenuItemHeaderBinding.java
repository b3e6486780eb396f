package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of view_menu_item_header: the drawer header (logo, outlet title and subtitle, switch-outlet CTA) and its plus container.
 */
public final class ViewMenuItemHeaderBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    /** menu_item_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    /** avatar_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView logoView;

    /** title_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv;

    /** subtitle_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv;

    /** switch_outlet_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon;

    /** space_plus. */
    @NonNull
    public final android.widget.Space spacer;

    /** plus_container. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /** space_start. */
    @NonNull
    public final android.widget.Space spaceStart;

    /** plus_image. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView avatarView;

    /** plus_heading. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleText;

    /** plus_sub_heading. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText;

    /** plus_right_icon. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticIconView closeIcon;

    private ViewMenuItemHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout, @NonNull com.elsavo.app.hpuikit.atom.HPImageView logoView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon, @NonNull android.widget.Space spacer, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.Space spaceStart, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView avatarView, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleText, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticIconView closeIcon) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.logoView = logoView;
        this.titleHitv = titleHitv;
        this.subtitleHitv = subtitleHitv;
        this.rightIcon = rightIcon;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.spaceStart = spaceStart;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates view_menu_item_header into parent, attaching it when attachToParent. */
    @NonNull
    public static ViewMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_menu_item_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated view_menu_item_header. */
    @NonNull
    public static ViewMenuItemHeaderBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout headerLayout = rootView.findViewById(R.id.menu_item_cl);
        com.elsavo.app.hpuikit.atom.HPImageView logoView = rootView.findViewById(R.id.avatar_hiv);
        com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv = rootView.findViewById(R.id.title_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv = rootView.findViewById(R.id.subtitle_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon = rootView.findViewById(R.id.switch_outlet_hitv);
        android.widget.Space spacer = rootView.findViewById(R.id.space_plus);
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = rootView.findViewById(R.id.plus_container);
        android.widget.Space spaceStart = rootView.findViewById(R.id.space_start);
        com.zomato.ui.atomiclib.atom.ZRoundedImageView avatarView = rootView.findViewById(R.id.plus_image);
        com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleText = rootView.findViewById(R.id.plus_heading);
        com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText = rootView.findViewById(R.id.plus_sub_heading);
        com.zomato.ui.atomiclib.atom.staticviews.StaticIconView closeIcon = rootView.findViewById(R.id.plus_right_icon);
        return new ViewMenuItemHeaderBinding((android.widget.LinearLayout) rootView, headerLayout, logoView, titleHitv, subtitleHitv, rightIcon, spacer, contentLayout, spaceStart, avatarView, titleText, subtitleText, closeIcon);
    }
}
