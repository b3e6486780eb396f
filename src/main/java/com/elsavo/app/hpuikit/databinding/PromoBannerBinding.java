/*
 * Gives typed access to four views of a popup layout: a root ConstraintLayout, a header image, a
 * header title and a dismiss action. The fields are final and filled once by a subclass, and the
 * static inflate builds the layout through ViewDataBinding.inflateInternal with the default
 * binding component.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PromoBannerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView dismissCtaView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView headerImageView;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerTitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Unlike most bindings here, the root is also passed as a typed view, so rootLayout and the
     * untyped _root point at the same view in the subclass. headerTitleView and dismissCtaView are
     * both HPIconTextView, so their order matters.
     */
    public PromoBannerBinding(Object _bindingComponent, View _root,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.elsavo.app.hpuikit.atom.HPIconTextView dismissCtaView,
            com.elsavo.app.hpuikit.atom.HPIconTextView headerTitleView,
            com.elsavo.app.hpuikit.atom.HPImageView headerImageView) {
        // Zero local fields, so no observable value is tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dismissCtaView = dismissCtaView;
        this.headerTitleView = headerTitleView;
        this.headerImageView = headerImageView;
    }

    /**
     * Inflates hp_print_hard_invoice_success_popup and binds it with the default binding component.
     */
    public static PromoBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds, not one chosen by the caller.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.hp_print_hard_invoice_success_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
