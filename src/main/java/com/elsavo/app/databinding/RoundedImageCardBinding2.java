/*
 * Abstract data binding for an add-images card: a rounded image, a title, a subtitle and a
 * RecyclerView inside a ConstraintLayout. The constructor keeps the views it is given, and inflate
 * builds the binding for that layout through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RoundedImageCardBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final ConstraintLayout container ;
    public final ZRoundedImageView image ;
    public final RecyclerView recyclerView ;
    public final ZTextView subtitle ;
    public final ZTextView title ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RoundedImageCardBinding2 (Object _bindingComponent, View _root
            , ZRoundedImageView image, ZTextView title, RecyclerView recyclerView, ConstraintLayout container, ZTextView subtitle
    ) {
        // 0 local fields, so this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitle = subtitle;
    }

    /**
     * Inflates adapter_hp_item_add_images and binds it with the default binding component.
     */
    public static RoundedImageCardBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root supplies only layout parameters and the caller must add
        // the binding's root view itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_add_images, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
