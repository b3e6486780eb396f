/*
 * Binds a layout of image views, a media view, icon text views and a linear layout, passing eleven
 * of them to the superclass. It declares no variables and observes no fields. The constructor tags
 * the root and calls invalidateAll, and the next executeBindings only resets the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class PromoDialogBinding extends ImageMediaItemBinding {

  /**
   * Fourteen ids fill slots 1 to 14. Slot 0 is the root LinearLayout, which mapBindings finds by
   * its tag.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.container_cl, 1);
    viewIds.put(R.id.container_bg_hpiv, 2);
    viewIds.put(R.id.header_bg_hpiv, 3);
    viewIds.put(R.id.space1, 4);
    viewIds.put(R.id.header_icon_hpmv, 5);
    viewIds.put(R.id.header_text_hitv, 6);
    viewIds.put(R.id.header_dismiss_cta_hpiv, 7);
    viewIds.put(R.id.title_hitv, 8);
    viewIds.put(R.id.media_hpiv, 9);
    viewIds.put(R.id.primary_text_hitv, 10);
    viewIds.put(R.id.primary_cta_ll, 11);
    viewIds.put(R.id.primary_cta_hitv, 12);
    viewIds.put(R.id.secondary_cta_hitv, 13);
    viewIds.put(R.id.space2, 14);
  }

  public long dirtyFlags = -1L;

  public PromoDialogBinding(DataBindingComponent bindingComponent, View root) {
      // 15 slots: the root plus the fourteen mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private PromoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the order of the superclass parameters, not the slots: the images from
    // slots 2, 3 and 7, the media view from 5, then the text and call-to-action views. A wrong
    // index throws a ClassCastException, or quietly swaps two views of the same type.
    super(bindingComponent, root, (HPImageView)bindings[2], (HPImageView)bindings[3], (HPImageView)bindings[7], (HPMediaView)bindings[5], (HPIconTextView)bindings[6], (HPImageView)bindings[9], (HPIconTextView)bindings[12], (LinearLayout)bindings[11], (HPIconTextView)bindings[10], (HPIconTextView)bindings[13], (HPIconTextView)bindings[8]);
    ((LinearLayout)bindings[0]).setTag((Object)null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
