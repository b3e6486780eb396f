/*
 * Exposes one CardView of a bound layout; the 0 passed to the superclass means no observable
 * fields are tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardHolderBinding extends ViewDataBinding {
    public final CardView cardView;

    public CardHolderBinding(Object _bindingComponent, View _root, CardView cardView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }
}
