/*
 * Keeps the root LinearLayoutCompat and a plain divider View of a small layout as final fields,
 * set once by the constructor; the zero count passed up means no observable fields are tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class DividerLayoutBinding extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final LinearLayoutCompat containerLayout;
    public final View dividerView;

    public DividerLayoutBinding(Object bindingComponent ,  View root , LinearLayoutCompat containerLayout ,View dividerView ) {
    	super(bindingComponent, root, emptyFlag);
    	this.containerLayout =containerLayout;
    	this.dividerView =dividerView;
    }
}
