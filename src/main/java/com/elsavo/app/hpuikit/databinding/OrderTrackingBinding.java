/*
 * Exposes the fourteen views of a delivery status list row as final, non-null fields, filled once
 * by a subclass constructor. The row has title and subtitle texts, a leading image, a trailing
 * text, four action images, two spacers and three footer texts inside a container layout. The
 * static inflate builds the row through ViewDataBinding.inflateInternal with the default binding
 * component, and the mapper then picks the concrete subclass. No local fields are observed, so
 * after construction the binding only hands out view references.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class OrderTrackingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView footerSubtitleView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView footerTitleView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView footerValueView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView firstActionImageView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView fourthImageView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView leadingImageView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView secondActionImageView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView subtitleView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView thirdActionImageView;
    /**
     * Space views only take up room; they draw nothing.
     */
    @NonNull
    public final android.widget.Space topSpacer;
    @NonNull
    public final android.widget.Space bottomSpacer;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView titleView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView trailingTextView;
    /**
     * The parameter order (title, subtitle, container, leading image, trailing text, the four
     * action images, spacers, footers) differs from the order the fields are declared in. A
     * subclass must follow this signature. Eight parameters share HPTextView or HPImageView types,
     * so passing two same-typed views in the wrong places compiles but swaps them, for example
     * footerTitleView and footerValueView.
     */
    public OrderTrackingBinding(Object _bindingComponent, View _root,
            com.elsavo.app.hpuikit.atom.HPTextView titleView,
            com.elsavo.app.hpuikit.atom.HPTextView subtitleView,
            androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            com.elsavo.app.hpuikit.atom.HPImageView leadingImageView,
            com.elsavo.app.hpuikit.atom.HPTextView trailingTextView,
            com.elsavo.app.hpuikit.atom.HPImageView firstActionImageView,
            com.elsavo.app.hpuikit.atom.HPImageView secondActionImageView,
            com.elsavo.app.hpuikit.atom.HPImageView thirdActionImageView,
            com.elsavo.app.hpuikit.atom.HPImageView fourthImageView,
            android.widget.Space topSpacer,
            android.widget.Space bottomSpacer,
            com.elsavo.app.hpuikit.atom.HPTextView footerTitleView,
            com.elsavo.app.hpuikit.atom.HPTextView footerSubtitleView,
            com.elsavo.app.hpuikit.atom.HPTextView footerValueView) {
        // A local field count of 0 means nothing is registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.containerLayout = containerLayout;
        this.leadingImageView = leadingImageView;
        this.trailingTextView = trailingTextView;
        this.firstActionImageView = firstActionImageView;
        this.secondActionImageView = secondActionImageView;
        this.thirdActionImageView = thirdActionImageView;
        this.fourthImageView = fourthImageView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        // The three footer texts are assigned as a group and have no ordering rule between them.
        this.footerTitleView = footerTitleView;
        this.footerSubtitleView = footerSubtitleView;
        this.footerValueView = footerValueView;
    }

    /**
     * Inflates adapter_item_delivery_status and binds it with the default binding component.
     */
    public static OrderTrackingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Every non-null return is a subclass that filled all fourteen fields through the
        // constructor above.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_delivery_status, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
