/*
 * Abstract ViewDataBinding keeping nine views of a row layout as final fields, assigned once by
 * the constructor in parameter order. Two getters give a second way to reach the subtitle and
 * badge views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class OrderItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;
    public final LinearLayoutCompat container;
    public final ZTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ZRoundedImageView imageView;
    public final ZTextView priceView;
    public final ZTextView discountView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView badgeView;
    public final LinearLayoutCompat extraLayout;

    /**
     * The nine views must be passed in the order shown; the two LinearLayoutCompat arguments and
     * the two AppCompatTextView arguments share types, so a swap still compiles but binds the
     * wrong view.
     */
    public OrderItemBinding(Object obj, View root, LinearLayoutCompat container, ZTextView titleView, AppCompatTextView subtitleView, ZRoundedImageView imageView, ZTextView priceView, ZTextView discountView, ConstraintLayout contentLayout, AppCompatTextView badgeView, LinearLayoutCompat extraLayout) {
        // No observed local fields.
        super(obj, root, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.extraLayout = extraLayout;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The iconFontTv view. */
    public AppCompatTextView getIconFontTv() {
        // Same object as the subtitleView field, so callers using either name reach one view.
        return subtitleView;
    }

    /** The rightIconTv view. */
    public AppCompatTextView getRightIconTv() {
        // Returns badgeView, so getRightIconTv and badgeView can be used interchangeably.
        return badgeView;
    }
}
