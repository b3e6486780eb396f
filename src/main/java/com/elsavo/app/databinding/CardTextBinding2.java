/*
 * Abstract data binding that holds a Material card with an image, a title and a subtitle, storing
 * the views given to its constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class CardTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final MaterialCardView card ;
    public final HPImageView image ;
    public final ZTextView subtitle ;
    public final ZTextView title ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CardTextBinding2 (Object _bindingComponent, View _root
            , MaterialCardView card, ZTextView title, HPImageView image, ZTextView subtitle
    ) {
        // 0 local fields, so this binding tracks no observables; the fields are assigned after
        // super returns.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }
}
