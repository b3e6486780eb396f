/*
 * Abstract base that keeps four views given by a subclass constructor, and has a static inflate
 * that builds a binding from one layout resource.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ProductsListBaseBinding extends ViewDataBinding {

  public ProductsListBaseBinding(Object bindingComponent, View root, ConstraintLayout container, HPIconTextView iconText, MaterialCardView card, RecyclerView recyclerView) {
    // Zero local observable fields, which matches localFieldCount.
    super(bindingComponent, root, 0);
    this.container = container;
    this.iconText = iconText;
    this.card = card;
    this.recyclerView = recyclerView;
  }

  public static final int localFieldCount = 0;

  public final ConstraintLayout container;

  public final HPIconTextView iconText;

  public final MaterialCardView card;

  public final RecyclerView recyclerView;

    /**
     * Inflates adapter_item_cart_offers and binds it with the default binding component.
     */
    public static ProductsListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so its result is cast to this type on return; if the
        // layout's generated binding is some other class, the call fails with a
        // ClassCastException. When attachToRoot is true, the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_cart_offers, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The containerCl view. */
    public ConstraintLayout getContainerCl() {
        return container;
    }
}
