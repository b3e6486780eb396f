package com.elsavo.app.databinding;

import android.view.View;

/**
 * Holds six view references passed in by subclasses. Each is final, so it is fixed for the
 * binding's life.
 */
public abstract class LabelIconBaseBinding extends androidx.databinding.ViewDataBinding {

        public final android.view.View dividerView;
        public final com.zomato.ui.atomiclib.atom.ZTextView titleText;
        public final com.zomato.ui.atomiclib.atom.staticviews.StaticIconView startIcon;
        public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
        public final com.zomato.ui.atomiclib.atom.staticviews.StaticIconView endIcon;
        public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;

    /**
     * Passed to ViewDataBinding as the observed-field count, so no observable fields are tracked.
     */
    public static final int sentinelId = 0;

    public LabelIconBaseBinding(Object _bindingComponent, View _root, android.view.View dividerView, com.zomato.ui.atomiclib.atom.ZTextView titleText, com.zomato.ui.atomiclib.atom.staticviews.StaticIconView startIcon, androidx.constraintlayout.widget.ConstraintLayout containerLayout, com.zomato.ui.atomiclib.atom.staticviews.StaticIconView endIcon, com.zomato.ui.atomiclib.atom.ZTextView subtitleText) {
        // super must run first; the final fields are assigned only after it returns.
        super(_bindingComponent, _root, sentinelId);
            this.dividerView = dividerView;
            this.titleText = titleText;
            this.startIcon = startIcon;
            this.containerLayout = containerLayout;
            this.endIcon = endIcon;
            this.subtitleText = subtitleText;
    }
    

    /**
     * Inflates layout_checkout_header_options and binds it with the default binding component.
     */
    public static LabelIconBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_checkout_header_options, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The leftIcon view. */
    public com.zomato.ui.atomiclib.atom.staticviews.StaticIconView getLeftIcon() {
        return startIcon;
    }

    /** The rightIcon view. */
    public com.zomato.ui.atomiclib.atom.staticviews.StaticIconView getRightIcon() {
        return endIcon;
    }

    // The checkout header's names for the views of this row: the option's label is the second
    // text (titleText carries the option's text), and the row itself takes the clicks.

    /** text_hitv. */
    public com.zomato.ui.atomiclib.atom.ZTextView getLabelText() {
        return subtitleText;
    }

    /** The row layout. */
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return containerLayout;
    }

    /** The row layout, which takes the option's click. */
    public androidx.constraintlayout.widget.ConstraintLayout getClickTarget() {
        return containerLayout;
    }
}
