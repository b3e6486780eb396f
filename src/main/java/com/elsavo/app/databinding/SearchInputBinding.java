package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding holding the search text field and the card that wraps it.
 */
public abstract class SearchInputBinding extends ViewDataBinding {

    public final AppCompatEditText queryInput;

    public final MaterialCardView inputCard;

    public SearchInputBinding(java.lang.Object _bindingComponent,
                              android.view.View _root,
                              AppCompatEditText queryInput,
                              MaterialCardView inputCard) {
        // No observed fields, so the count is 0.
        super(_bindingComponent, _root, 0);
        this.queryInput = queryInput;
        this.inputCard = inputCard;
    }

    /**
     * Inflates adapter_hp_item_delete_account and binds it with the default binding component.
     */
    public static SearchInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_delete_account, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The reasonsEt view. */
    public AppCompatEditText getReasonsEt() {
        return queryInput;
    }
}
