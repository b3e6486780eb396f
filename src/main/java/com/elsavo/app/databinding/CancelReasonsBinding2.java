/*
 * Binds a layout of a card and an edit text, passing both views to the superclass, with no
 * variables or observed fields. The constructor finds the views, tags the root with this binding
 * and marks it dirty. The next executeBindings only clears that flag, because nothing here is
 * bound to data.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;

public final class CancelReasonsBinding2 extends SearchInputBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is taken by the root, so
   * the ids start at 1.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.reasons_mcv, 1);
    viewIds.put(R.id.reasons_et, 2);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll then sets it to 1, and
   * executeBindings sets it back to 0.
   */
  public long dirtyFlags = -1L;

  public CancelReasonsBinding2(DataBindingComponent bindingComponent, View root) {
    // 3 is the slot count: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private CancelReasonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatEditText)bindings[2], (MaterialCardView)bindings[1]);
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
