/*
 * Abstract binding that holds a MaterialCardView and its TextView. inflate builds an instance from
 * adapter_item_hp_wallet_filter with the default binding component.
 */
package com.elsavo.app.databinding;

public abstract class CardTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final com.google.android.material.card.MaterialCardView card;
  public final android.widget.TextView text;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardTextBinding(Object rootBindable, android.view.View rootRoot, com.google.android.material.card.MaterialCardView card,
      android.widget.TextView text) {
    // Zero observed fields, so nothing in this binding is tracked for changes.
    super(rootBindable, rootRoot, 0);
    this.card = card;
    this.text = text;
  }

    /**
     * Inflates adapter_item_hp_wallet_filter and binds it with the default binding component.
     */
    public static CardTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated card is added to root; otherwise root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_wallet_filter, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
