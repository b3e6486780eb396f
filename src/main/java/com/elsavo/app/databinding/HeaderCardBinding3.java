/*
 * Exposes a MaterialCardView, an HPImageView and an HPIconTextView of one layout as final fields
 * that a subclass fills once through the constructor; with zero observable fields, nothing in this
 * class ever triggers a rebind.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding3 extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final MaterialCardView cardView;
    public final HPImageView imageView;
    public final HPIconTextView iconView;

    public HeaderCardBinding3(Object bindingComponent ,  View root , MaterialCardView cardView ,HPImageView imageView ,HPIconTextView iconView ) {
    	super(bindingComponent, root, emptyFlag);
    	this.cardView =cardView;
    	this.imageView =imageView;
    	this.iconView =iconView;
    }
}
