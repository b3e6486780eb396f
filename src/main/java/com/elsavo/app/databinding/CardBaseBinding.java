/*
 * Holds five views of a card layout as final fields, set once by the constructor. A static inflate
 * helper returns a subclass instance through ViewDataBinding.inflateInternal with the default
 * binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CardBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout containerLayout;
    public final HPImageView leftImage;
    public final HPImageView rightImage;
    public final View divider;
    public final HPIconTextView actionText;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardBaseBinding(Object obj, View view, ConstraintLayout containerLayout, HPImageView leftImage, HPImageView rightImage, View divider, HPIconTextView actionText) {
        // Zero local fields means this binding registers no observable-field listeners.
        super(obj, view, 0);
        this.containerLayout = containerLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.actionText = actionText;
    }

    /**
     * Inflates adapter_item_hp_filter_sub_category_v2 and binds it with the default binding component.
     */
    public static CardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The return type is inferred. If the layout maps to a binding class outside this
        // hierarchy, the assignment fails with a ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_filter_sub_category_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The imageBgHpiv view. */
    public HPImageView getImageBgHpiv() {
        // Returns leftImage, so getImageBgHpiv() and the leftImage field refer to the same view.
        return leftImage;
    }
}
