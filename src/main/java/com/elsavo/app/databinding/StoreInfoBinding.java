/*
 * Holds eleven views for a store info layout: an HPImageView, two ConstraintLayouts,
 * StaticTextView and StaticIconView widgets, a ZRoundedImageView, a Space and three
 * HPIconTextViews. A subclass casts these views out of a mapped bindings array and passes them to
 * the constructor. Each view is stored in a final field, so the references never change after
 * construction. No observable fields are declared.
 */
package com.elsavo.app.databinding;

public abstract class StoreInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every argument is stored unchanged. Callers must pass the views in this parameter order,
     * because each one lands in the field of the same position.
     */
    public StoreInfoBinding(Object _bindingComponent, android.view.View _root
        , com.elsavo.app.hpuikit.atom.HPImageView logoView
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleText
        , com.zomato.ui.atomiclib.atom.ZRoundedImageView avatarView
        , com.zomato.ui.atomiclib.atom.staticviews.StaticIconView closeIcon
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText
        , android.widget.Space spacer
        , com.elsavo.app.hpuikit.atom.HPIconTextView leftIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon
    ) {
        // 0 tells ViewDataBinding that no observable fields need tracking.
        super(_bindingComponent, _root, 0);
        this.logoView = logoView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.avatarView = avatarView;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.trailingIcon = trailingIcon;
    }
    /**
     * Exposes the observable-field count, zero, and matches the value passed to super.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @androidx.annotation.NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView logoView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleText;
    @androidx.annotation.NonNull
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView avatarView;
    @androidx.annotation.NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticIconView closeIcon;
    @androidx.annotation.NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.Space spacer;
    @androidx.annotation.NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView leftIcon;
    @androidx.annotation.NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon;
    @androidx.annotation.NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon;
}
