/*
 * Holds final references to six row views: a separator, an image, a container layout and three
 * icon-text views for title, subtitle and action. It tracks no observed fields, and its
 * constructor takes the views in an order that differs from the field list.
 */
package com.elsavo.app.databinding;

import android.view.View;

abstract public class IconRowBinding3 extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView;
    public final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final View separatorView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleIconTextView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView;

    public IconRowBinding3(Object _bindingComponent, View _root
        , View separatorView
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView
        , androidx.appcompat.widget.LinearLayoutCompat containerLayout
    ) {
        // A local field count of 0 means no observable fields are registered. Because three
        // parameters share the HPIconTextView type, their order must follow the parameter list
        // exactly.
        super(_bindingComponent, _root, 0);
        this.actionIconTextView = actionIconTextView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.separatorView = separatorView;
        this.subtitleIconTextView = subtitleIconTextView;
        this.titleIconTextView = titleIconTextView;
    }

    public static final int defaultFlags = 0;
}
