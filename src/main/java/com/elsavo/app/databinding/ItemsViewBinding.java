/*
 * Keeps final references to a card's header image, two buttons, an HPImageItemsView and two icon
 * texts, all set once by the constructor. A static inflate builds the layout through the data
 * binding library. A getter exposes the items view under the id name readers use.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class ItemsViewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final HPImageView headerImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final HPImageItemsView itemsView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final HPIconTextView leadingIcon;

  @NonNull
  public final HPIconTextView trailingIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemsViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView headerImage, MaterialButton primaryButton,
      HPImageItemsView itemsView, MaterialButton secondaryButton, HPIconTextView leadingIcon,
      HPIconTextView trailingIcon) {
    // A local field count of zero means nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.headerImage = headerImage;
    this.primaryButton = primaryButton;
    this.itemsView = itemsView;
    this.secondaryButton = secondaryButton;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

    /**
     * Inflates adapter_item_hp_search_top_card and binds it with the default binding component.
     */
    public static ItemsViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The implicit cast from inflateInternal's generic result throws ClassCastException unless
        // the binding mapped to this layout is an ItemsViewBinding. With attachToRoot true, the
        // inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_search_top_card, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The productsHiiv view. */
    public HPImageItemsView getProductsHiiv() {
        // Returns the final itemsView field itself, so repeated calls yield the same view.
        return itemsView;
    }
}
