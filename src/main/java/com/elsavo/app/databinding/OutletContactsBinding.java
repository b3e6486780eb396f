/*
 * Declares the fields of a contacts layout: a LinearLayoutCompat container and four icon text
 * views. The constructor fills them once and they are never reassigned. A subclass supplies the
 * views it maps from the layout, and getContactsContainer returns the same object as the public
 * containerLayout field.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class OutletContactsBinding extends androidx.databinding.ViewDataBinding {

        public final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
        public final com.elsavo.app.hpuikit.atom.HPIconTextView primaryText;
        public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText;
        public final com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText;
        public final com.elsavo.app.hpuikit.atom.HPIconTextView actionText;

    public static final int sentinelId = 0;

    public OutletContactsBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.LinearLayoutCompat containerLayout, com.elsavo.app.hpuikit.atom.HPIconTextView primaryText, com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText, com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText, com.elsavo.app.hpuikit.atom.HPIconTextView actionText) {
        // sentinelId, which is 0, is passed as the count of locally observed fields, so the base
        // class tracks none.
        super(_bindingComponent, _root, sentinelId);
            this.containerLayout = containerLayout;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.tertiaryText = tertiaryText;
            this.actionText = actionText;
    }
    

    /** The container of the contact rows (the view that hosts layout_outlet_item_contact). */
    public androidx.appcompat.widget.LinearLayoutCompat getContactsContainer() {
        // Callers that use this getter and callers that read containerLayout directly get the same
        // view.
        return containerLayout;
    }
}
