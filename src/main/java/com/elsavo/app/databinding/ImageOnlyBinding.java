/*
 * Wraps a layout whose only referenced view is one HPImageView, stored once from the constructor;
 * the zero count passed up means no observable fields are watched.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final HPImageView imageView;

    public ImageOnlyBinding(Object bindingComponent ,  View root , HPImageView imageView ) {
    	super(bindingComponent, root, emptyFlag);
    	this.imageView =imageView;
    }
}
