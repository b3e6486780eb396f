/*
 * Holds a card and three text views of the adapter_item_hp_product_request layout; inflate creates
 * the view tree and binding through the data binding library, while the constructor only stores
 * the views it receives.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class CardThreeTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final MaterialCardView card;
    public final HPIconTextView textA;
    public final HPIconTextView textB;
    public final HPIconTextView textC;

    public CardThreeTextBinding(
            Object bindingComponent,
            View root,
            MaterialCardView card,
            HPIconTextView textA,
            HPIconTextView textB,
            HPIconTextView textC) {
        super(bindingComponent, root, DEFAULT_FLAG);
        this.card = card;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * Inflates adapter_item_hp_product_request and binds it with the default binding component.
     */
    public static CardThreeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to CardThreeTextBinding, so the layout's binding must be this
        // class or a subclass; attachToRoot decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_product_request, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
