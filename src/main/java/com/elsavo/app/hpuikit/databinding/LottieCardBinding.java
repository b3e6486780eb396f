/*
 * Abstract holder for the eight views of view_hp_status_pop_up, among them a rounded avatar image,
 * a Lottie animation view, two texts, two images and two ConstraintLayouts. The constructor stores
 * views a subclass has already resolved, one field per parameter in the same order. inflate asks
 * the data binding library to inflate the layout and build its concrete binding, which it returns
 * through this type.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class LottieCardBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    public final com.elsavo.app.hpuikit.atom.HPRoundedImageView avatarImage;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.elsavo.app.hpuikit.atom.HPImageView iconView;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;
    public final com.elsavo.app.hpuikit.atom.HPImageView trailingImage;
    public final com.elsavo.app.hpuikit.atom.HPTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public LottieCardBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPRoundedImageView avatarImage,
            com.airbnb.lottie.LottieAnimationView animationView, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            com.elsavo.app.hpuikit.atom.HPImageView iconView, com.elsavo.app.hpuikit.atom.HPTextView titleText,
            com.elsavo.app.hpuikit.atom.HPImageView trailingImage, com.elsavo.app.hpuikit.atom.HPTextView subtitleText,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout
) {
        // Zero observable local fields, so no property changes are watched for these views.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.trailingImage = trailingImage;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    /**
     * Inflates view_hp_status_pop_up and binds it with the default binding component.
     */
    public static LottieCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned binding's root view itself; root may be null in that case.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_status_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
