/*
 * Holds typed references to an inflated popup with three images, two icon texts, a view flipper,
 * two constraint layouts, a linear container and eight guidelines. The static inflate method
 * creates it through the data binding runtime with the default component. getContainerCl returns
 * the first constraint layout argument under its layout id name, and every other view is read
 * through the public fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class PromoCarouselBinding extends ViewDataBinding {
    public final HPImageView carouselImageView;
    public final LinearLayoutCompat container;
    public final Guideline endGuideline;
    public final HPImageView imageView;
    public final ConstraintLayout indicatorLayout;
    public final Guideline indicatorEndGuideline;
    public final Guideline indicatorStartGuideline;
    public final HPIconTextView iconTextView;
    public final HPIconTextView iconTextView2;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final HPImageView secondImageView;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ConstraintLayout rootLayout;
    public final ViewFlipper viewFlipper;

    /**
     * The nineteen parameters follow an order unlike the field declarations, and same-typed views
     * are easy to swap. Of the eight guidelines, arguments one and two become start and end, three
     * and four become top and bottom, five and six become left and right, and seven and eight
     * become the indicator start and end. The three images fill imageView, secondImageView and
     * carouselImageView in that order, and the second constraint layout becomes indicatorLayout.
     */
    public PromoCarouselBinding(Object obj, View view, HPImageView hPImageView, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, HPIconTextView hPIconTextView, HPImageView hPImageView2, LinearLayoutCompat linearLayoutCompat, Guideline guideline3, Guideline guideline4, HPIconTextView hPIconTextView2, Guideline guideline5, Guideline guideline6, HPImageView hPImageView3, ViewFlipper viewFlipper2, ConstraintLayout constraintLayout2, Guideline guideline7, Guideline guideline8) {
        super(obj, view, 0);
        this.imageView = hPImageView;
        this.rootLayout = constraintLayout;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.iconTextView = hPIconTextView;
        this.secondImageView = hPImageView2;
        this.container = linearLayoutCompat;
        this.topGuideline = guideline3;
        this.bottomGuideline = guideline4;
        this.iconTextView2 = hPIconTextView2;
        this.leftGuideline = guideline5;
        this.rightGuideline = guideline6;
        this.carouselImageView = hPImageView3;
        this.viewFlipper = viewFlipper2;
        this.indicatorLayout = constraintLayout2;
        this.indicatorStartGuideline = guideline7;
        this.indicatorEndGuideline = guideline8;
    }

    /**
     * Inflates popup_hp_app_mode and binds it with the default binding component.
     */
    public static PromoCarouselBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.popup_hp_app_mode, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The containerCl view. */
    public ConstraintLayout getContainerCl() {
        // rootLayout is the first constraint layout argument, not indicatorLayout.
        return rootLayout;
    }
}
