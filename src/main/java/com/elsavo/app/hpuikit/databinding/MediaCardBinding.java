/*
 * Abstract holder for view_hp_site_wide_message: a root ConstraintLayout, a media view and two
 * icon texts, all stored by the constructor. inflate lets the data binding library build the
 * concrete binding for that layout.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class MediaCardBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    /**
     * The laid-out root container, kept apart from the View passed as _root to the parent.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView ctaText;
    public final com.elsavo.app.hpuikit.organism.HPMediaView media;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView text;

    /**
     * The parameters run root, ctaText, text, media and then the binding component, an order that
     * differs from the field order, so callers must pass text before media.
     */
    public MediaCardBinding(View _root, androidx.constraintlayout.widget.ConstraintLayout root,
            com.elsavo.app.hpuikit.atom.HPIconTextView ctaText, com.elsavo.app.hpuikit.atom.HPIconTextView text,
            com.elsavo.app.hpuikit.organism.HPMediaView media, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.ctaText = ctaText;
        this.media = media;
        this.text = text;
    }

    /**
     * Inflates view_hp_site_wide_message and binds it with the default binding component.
     */
    public static MediaCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_site_wide_message, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
