/*
 * Holds typed references to the views of the offer item layout and builds them through inflate.
 * These are a root ConstraintLayout, three icon-text views, two HPMediaView instances and a
 * ProgressBar.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MediaLoaderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;
    public final ProgressBar progressBar;
    public final com.elsavo.app.hpuikit.organism.HPMediaView previewMedia;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;

    public MediaLoaderBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.elsavo.app.hpuikit.organism.HPMediaView mediaView
        , ProgressBar progressBar
        , com.elsavo.app.hpuikit.organism.HPMediaView previewMedia
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionText
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText
    ) {
        // 0 local fields: this binding observes nothing, so the progress bar and texts change only
        // through direct calls on the fields.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.titleText = titleText;
        this.mediaView = mediaView;
        this.progressBar = progressBar;
        this.previewMedia = previewMedia;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }

    public static final int IDLE_STATE = 0;

    /**
     * Inflates adapter_item_hp_offer and binds it with the default binding component.
     */
    public static MediaLoaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller must add
        // the view itself; with true, the view is added to root during inflation.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_offer, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
