/*
 * Holds final references to seven card views: an image, title and subtitle text views, body and
 * footer layouts, and two icon-text views. The binding tracks no observed fields, and its
 * constructor takes the views in a different order from the field list.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class ImageTextCardBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout bodyLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView;
    public final ConstraintLayout footerLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final com.elsavo.app.hpuikit.atom.HPTextView subtitleTextView;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleTextView;

    public ImageTextCardBinding(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , com.elsavo.app.hpuikit.atom.HPTextView titleTextView
        , com.elsavo.app.hpuikit.atom.HPTextView subtitleTextView
        , ConstraintLayout bodyLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView
        , ConstraintLayout footerLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView
    ) {
        // The 0 local field count means no observable fields are tracked. The two ConstraintLayout
        // parameters, like the two HPIconTextView ones, can be swapped without a compile error, so
        // callers must follow the parameter order.
        super(_bindingComponent, _root, 0);
        this.bodyLayout = bodyLayout;
        this.actionIconTextView = actionIconTextView;
        this.footerLayout = footerLayout;
        this.iconTextView = iconTextView;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public static final int defaultFlags = 0;
}
