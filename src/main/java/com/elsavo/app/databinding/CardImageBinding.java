package com.elsavo.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base for a card with an image and an icon text.
 */
public abstract class CardImageBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final CardView card ;
    public final HPImageView image ;
    public final HPIconTextView iconText ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CardImageBinding (Object _bindingComponent, View _root
            , CardView card, HPImageView image, HPIconTextView iconText
    ) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.iconText = iconText;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The tvCategory view. */
    public HPIconTextView getTvCategory() {
        return iconText;
    }
}
