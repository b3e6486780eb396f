/*
 * Holds the fourteen views of a rewards item layout, including images, texts, a footer, an item
 * list, a media view and a shimmer container. It tracks no observable fields. A static inflate
 * method builds an instance from a fixed layout resource. The getters expose six of these fields
 * under a second set of names, and each returns a field the constructor set, with no lookup.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class ShimmerMediaListBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant and is not inlined by
     * callers.
     */
    public static final int DEFAULT_VALUE;

    public final HPImageView bottomImage;

    public final HPIconTextView bottomText;

    public final LinearLayout container;

    public final LinearLayout footerLayout;

    public final HPImageView iconImage;

    public final RecyclerView itemsRecyclerView;

    public final HPImageView leftImage;

    public final HPMediaView mediaView;

    public final HPImageView rightImage;

    public final ShimmerFrameLayout shimmerLayout;

    public final HPIconTextView tagView;

    public final HPIconTextView titleView;

    public final HPIconTextView actionView;

    public final HPIconTextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShimmerMediaListBinding(Object _bindingComponent, View _root, LinearLayout container, HPImageView leftImage, HPImageView rightImage, HPIconTextView titleView, HPIconTextView subtitleView, HPIconTextView tagView, LinearLayout footerLayout, HPIconTextView actionView, RecyclerView itemsRecyclerView, HPImageView iconImage, ShimmerFrameLayout shimmerLayout, HPIconTextView bottomText, HPImageView bottomImage, HPMediaView mediaView) {
        // The local field count of 0 means no observable objects are registered for rebinding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.footerLayout = footerLayout;
        this.actionView = actionView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.iconImage = iconImage;
        this.shimmerLayout = shimmerLayout;
        this.bottomText = bottomText;
        this.bottomImage = bottomImage;
        this.mediaView = mediaView;
    }

    /**
     * Inflates adapter_item_hp_rewards and binds it with the default binding component.
     */
    public static ShimmerMediaListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates with the default binding component. The result is cast to this type at run
        // time, so a layout whose generated binding is a different class fails here. attachToRoot
        // decides whether root receives the view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_rewards, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The content view: the shimmer shown in place of the rewards while they load. */
    public ShimmerFrameLayout getContent() {
        return shimmerLayout;
    }

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // Returns the same view as the titleView field.
        return titleView;
    }

    /** The knowMoreCta view. */
    public HPIconTextView getKnowMoreCta() {
        // Returns the subtitleView field.
        return subtitleView;
    }

    /** The offerCtaLl view. */
    public LinearLayout getOfferCtaLl() {
        return footerLayout;
    }

    /** The subHeaderHitv view. */
    public HPIconTextView getSubHeaderHitv() {
        // Returns the bottomText field.
        return bottomText;
    }

    /** The walletHpmv view. */
    public HPMediaView getWalletHpmv() {
        // Returns the mediaView field.
        return mediaView;
    }
}
