/*
 * Holds the card, image and text views of one card layout as final fields; the constructor builds
 * the ViewDataBinding base with zero local fields, so no observable-field tracking is set up, then
 * stores the three views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CardIconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final MaterialCardView card;
    public final HPImageView image;
    public final HPIconTextView text;

    public CardIconTextBinding(
            Object bindingComponent,
            View root,
            MaterialCardView card,
            HPImageView image,
            HPIconTextView text) {
        super(bindingComponent, root, DEFAULT_FLAG);
        this.card = card;
        this.image = image;
        this.text = text;
    }
}
