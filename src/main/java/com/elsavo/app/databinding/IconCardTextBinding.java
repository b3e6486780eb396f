/*
 * Holds typed references to a card, an icon-text view and two text views, which a subclass passes
 * in; no fields are observed.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconCardTextBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView;
    public final TextView primaryText;
    public final TextView secondaryText;

    public IconCardTextBinding(Object _bindingComponent, View _root
        , com.google.android.material.card.MaterialCardView cardView
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTextView
        , TextView primaryText
        , TextView secondaryText
    ) {
        // The 0 tells ViewDataBinding there are no local observable fields, so no change listeners
        // are registered.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.iconTextView = iconTextView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static final int DEFAULT_FLAG = 0;
}
