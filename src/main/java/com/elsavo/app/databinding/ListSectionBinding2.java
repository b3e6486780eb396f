/*
 * Stores five views of one layout: a leading image, an HPTextView title, an arrow image, a
 * RecyclerView and the enclosing ConstraintLayout. All are final and set once by the constructor,
 * and the zero count passed to ViewDataBinding means no observable fields drive rebinding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSectionBinding2 extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final HPImageView imageView;
    public final HPTextView titleView;
    public final HPImageView arrowImage;
    public final RecyclerView itemList;
    public final ConstraintLayout containerLayout;

    public ListSectionBinding2(Object bindingComponent ,  View root , HPImageView imageView ,HPTextView titleView ,HPImageView arrowImage ,RecyclerView itemList ,ConstraintLayout containerLayout ) {
    	super(bindingComponent, root, emptyFlag);
    	this.imageView =imageView;
    	this.titleView =titleView;
    	this.arrowImage =arrowImage;
    	this.itemList =itemList;
    	this.containerLayout =containerLayout;
    }
}
