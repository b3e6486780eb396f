/*
 * Holds final references to twelve views of one layout, among them three HPImageViews, five
 * HPIconTextViews, a MaterialButton, a footer LinearLayoutCompat and a MaterialCardView. The class
 * is abstract and stores only what its constructor receives, so a subclass must supply every view
 * once, and the fields then stay fixed for the binding's lifetime.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CartSummaryBinding3 extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the number of observable local fields; zero means no data
     * listeners are registered, so nothing here starts a rebind by itself.
     */
    public static final int emptyFlag = 0;

    public final HPImageView imageView;
    public final ConstraintLayout containerLayout;
    public final HPImageView secondImageView;
    public final HPIconTextView titleView;
    public final MaterialButton actionButton;
    public final HPIconTextView labelView;
    public final HPIconTextView subLabelView;
    public final HPIconTextView hintView;
    public final HPIconTextView actionIcon;
    public final LinearLayoutCompat footerLayout;
    public final HPImageView badgeImage;
    public final MaterialCardView cardView;

    public CartSummaryBinding3(Object bindingComponent ,  View root , HPImageView imageView ,ConstraintLayout containerLayout ,HPImageView secondImageView ,HPIconTextView titleView ,MaterialButton actionButton ,HPIconTextView labelView ,HPIconTextView subLabelView ,HPIconTextView hintView ,HPIconTextView actionIcon ,LinearLayoutCompat footerLayout ,HPImageView badgeImage ,MaterialCardView cardView ) {
    	// Arguments map to fields strictly by position; same-typed views such as imageView,
    	// secondImageView and badgeImage can be swapped by a caller without any compile error.
    	super(bindingComponent, root, emptyFlag);
    	this.imageView =imageView;
    	this.containerLayout =containerLayout;
    	this.secondImageView =secondImageView;
    	this.titleView =titleView;
    	this.actionButton =actionButton;
    	this.labelView =labelView;
    	this.subLabelView =subLabelView;
    	this.hintView =hintView;
    	this.actionIcon =actionIcon;
    	this.footerLayout =footerLayout;
    	this.badgeImage =badgeImage;
    	this.cardView =cardView;
    }
}
