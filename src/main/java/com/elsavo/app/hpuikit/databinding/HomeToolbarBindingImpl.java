/*
 * Builds HomeToolbarBinding from a toolbar layout: a LinearLayoutCompat root holding back, title,
 * search and cart views and a RecyclerView of categories. The public constructor maps fourteen
 * slots, and the private one casts ten of them into the superclass's view parameters. The flag
 * methods then run a binding pass that sets nothing.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class HomeToolbarBindingImpl extends HomeToolbarBinding {
  /**
   * Maps layout child ids to bindings slots; content_cl, toolbar_cl, toolbar_start_space and
   * toolbar_separator get slots 1, 2, 3 and 12, which the constructor never reads.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public HomeToolbarBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // Fourteen slots, 0 to 13, the top one being category_rv.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private HomeToolbarBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    // Casts follow the parameter order of HomeToolbarBinding, not slot order: slot 4, back_hiv,
    // comes first and slot 0, the root, comes last.
    super(_bindingComponent, _root, ((HPImageView) bindings[4]), ((HPIconTextView) bindings[11]),
        ((MaterialCardView) bindings[10]), ((HPImageView) bindings[9]),
        ((MaterialCardView) bindings[8]), ((RecyclerView) bindings[13]),
        ((ZIconFontTextView) bindings[7]), ((MaterialCardView) bindings[6]),
        ((HPIconTextView) bindings[5]), ((LinearLayoutCompat) bindings[0])
        );
    rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.content_cl, 1);
    viewIdIndexMap.put(R.id.toolbar_cl, 2);
    viewIdIndexMap.put(R.id.toolbar_start_space, 3);
    viewIdIndexMap.put(R.id.back_hiv, 4);
    viewIdIndexMap.put(R.id.title_hitv, 5);
    viewIdIndexMap.put(R.id.search_mcv, 6);
    viewIdIndexMap.put(R.id.search_hiv, 7);
    viewIdIndexMap.put(R.id.cart_mcv, 8);
    viewIdIndexMap.put(R.id.cart_icon_hpiv, 9);
    viewIdIndexMap.put(R.id.cart_count_mcv, 10);
    viewIdIndexMap.put(R.id.cart_count_hitv, 11);
    viewIdIndexMap.put(R.id.toolbar_separator, 12);
    viewIdIndexMap.put(R.id.category_rv, 13);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags =1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int _index, final Object _localFieldObject,
      final int _fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int _index, final Object _variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Runs on the rebind requested by invalidateAll; with no variables it has nothing to write,
      // so it only marks the binding clean.
      dirtyFlags = 0;
    }
  }
}
