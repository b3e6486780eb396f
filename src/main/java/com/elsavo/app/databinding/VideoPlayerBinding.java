/*
 * Abstract ViewDataBinding keeping twelve views, including a MasterExoPlayer, as final fields set
 * once by the constructor. A static inflate creates a binding for adapter_item_hp_ad_banner
 * through ViewDataBinding.inflateInternal, and two getters reach the titleView and footerLayout
 * fields under other names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;
    public final ZRoundedImageView thumbnailView;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final HPIconTextView actionView;
    public final ZRoundedImageView avatarView;
    public final AppCompatImageView iconView;
    public final MasterExoPlayer playerView;
    public final LinearLayout controlsLayout;
    public final LinearLayout footerLayout;
    public final HPImageView posterView;
    public final ZTextView titleView;
    public final ZTextView labelView;

    /**
     * Parameters and fields follow the order shown. Two ZRoundedImageView, two LinearLayout and
     * two ZTextView arguments share types, so a swap still compiles but puts a view in the wrong
     * field.
     */
    public VideoPlayerBinding(Object obj, View root, ZRoundedImageView thumbnailView, MaterialCardView cardView, ConstraintLayout contentLayout, HPIconTextView actionView, ZRoundedImageView avatarView, AppCompatImageView iconView, MasterExoPlayer playerView, LinearLayout controlsLayout, LinearLayout footerLayout, HPImageView posterView, ZTextView titleView, ZTextView labelView) {
        // Registers no observed local fields.
        super(obj, root, 0);
        this.thumbnailView = thumbnailView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.actionView = actionView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
        this.footerLayout = footerLayout;
        this.posterView = posterView;
        this.titleView = titleView;
        this.labelView = labelView;
    }

    /**
     * Inflates adapter_item_hp_ad_banner and binds it with the default binding component.
     */
    public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; attachToRoot decides whether the new
        // view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_ad_banner, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The ad banner widget names these views by their roles.

    /** The tv_subtitle view. */
    public ZTextView getSubtitleView() {
        // Returns the titleView field, so getSubtitleView and titleView reach one object.
        return titleView;
    }

    /** The ll_top, the banner's top container view. */
    public LinearLayout getHeaderLayout() {
        // Returns the footerLayout field; both names reach the same LinearLayout.
        return footerLayout;
    }
}
