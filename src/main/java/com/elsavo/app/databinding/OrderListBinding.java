/*
 * Holds seven views of a layout built around a RecyclerView, together with its ConstraintLayout
 * container, an image, two HPIconTextViews, a MaterialButton and a footer LinearLayoutCompat. A
 * subclass supplies them once through the constructor, and getHeadingHitv lets readers reach one
 * of them under its layout-id name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderListBinding extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final RecyclerView listView;
    public final ConstraintLayout containerLayout;
    public final HPImageView imageView;
    public final HPIconTextView iconView;
    public final MaterialButton actionButton;
    public final LinearLayoutCompat footerLayout;
    public final HPIconTextView actionIcon;

    public OrderListBinding(Object bindingComponent ,  View root , RecyclerView listView ,ConstraintLayout containerLayout ,HPImageView imageView ,HPIconTextView iconView ,MaterialButton actionButton ,LinearLayoutCompat footerLayout ,HPIconTextView actionIcon ) {
    	// Zero observable fields: this class keeps view references only and never schedules a
    	// rebind itself.
    	super(bindingComponent, root, emptyFlag);
    	this.listView =listView;
    	this.containerLayout =containerLayout;
    	this.imageView =imageView;
    	this.iconView =iconView;
    	this.actionButton =actionButton;
    	this.footerLayout =footerLayout;
    	this.actionIcon =actionIcon;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headingHitv view. */
    public HPIconTextView getHeadingHitv() {
        // Returns the same reference as iconView, not actionIcon, although both are
        // HPIconTextViews.
        return iconView;
    }
}
