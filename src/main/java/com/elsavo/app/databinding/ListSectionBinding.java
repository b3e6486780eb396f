/*
 * Abstract holder for a titled list section: a ZTextView title and a RecyclerView inside a
 * LinearLayoutCompat. Instances come from inflate with adapter_hp_item_rail_text_image_1 and the
 * default binding component, and getListingRv exposes the list under its layout-id name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ListSectionBinding extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final ZTextView titleText;

  /**
   * The caller must set an adapter and layout manager on this list before it shows items.
   */
  @NonNull public final RecyclerView itemList;

  @NonNull public final LinearLayoutCompat listContainer;

  static {
    DEFAULT = 0;
  }

  public ListSectionBinding(Object _bindingComponent, View _root,
      ZTextView titleText, RecyclerView itemList, LinearLayoutCompat listContainer) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.itemList = itemList;
    this.listContainer = listContainer;
  }

    /**
     * Inflates adapter_hp_item_rail_text_image_1 and binds it with the default binding component.
     */
    public static ListSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to this type, so the layout must map to this class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_rail_text_image_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The listingRv view. */
    public RecyclerView getListingRv() {
        // Callers that name the list listingRv receive the itemList field.
        return itemList;
    }
}
