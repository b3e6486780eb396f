/*
 * Binds a layout of a card, an icon text view and two plain text views, passing them to the
 * superclass in the order its parameters take. There are no variables or observable fields. The
 * dirty flag only shows whether the constructor's invalidateAll has been followed by
 * executeBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class FilterChipBinding2 extends IconCardTextBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.container_mcv, 1);
    viewIds.put(R.id.secondary_icon_tv, 2);
    viewIds.put(R.id.filter_text_hitv, 3);
    viewIds.put(R.id.icon_tv, 4);
  }

  public long dirtyFlags = -1L;

  public FilterChipBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private FilterChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order: card 1, icon text view 3, then the text views 4 and 2.
    // Swapping slots 4 and 2 would compile and run, but it would put each TextView in the other's
    // superclass field.
    super(bindingComponent, root, (MaterialCardView)bindings[1], (HPIconTextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2]);
    ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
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
