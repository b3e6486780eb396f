package com.elsavo.app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the image card views, with no observed local fields (count 0).
 */
public abstract class ImageCardBinding2 extends ViewDataBinding {

    /**
     * Always 0. Nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are stored as given. A null argument leaves the matching field null.
     */
    public ImageCardBinding2(Object bindingComponent, View root, MaterialCardView cardView, HPImageView iconImage, HPIconTextView labelText) {
        super(bindingComponent, root, 0);

        this.cardView = cardView;

        this.iconImage = iconImage;

        this.labelText = labelText;
    }

    // fields
    public final MaterialCardView cardView;

    public final HPImageView iconImage;

    public final HPIconTextView labelText;

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The nameHitv view. */
    public HPIconTextView getNameHitv() {
        return labelText;
    }
}
