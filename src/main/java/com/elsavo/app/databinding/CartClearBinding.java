/*
 * Concrete binding for a row with two separators, a clear-cart text view and a bottom space. It
 * maps the tagged children into a five-slot array and hands the root ConstraintLayout and the text
 * view to IconTextBaseBinding2. With no variables to bind, the dirty flag only tracks whether the
 * first, empty binding pass has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class CartClearBinding extends IconTextBaseBinding2 {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds the root and the children fill slots 1 to 4, hence the array size of 5 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_separator, 1);
    sViewsWithIds.put(R.id.clear_cart_htv, 2);
    sViewsWithIds.put(R.id.bottom_separator, 3);
    sViewsWithIds.put(R.id.bottom_space, 4);
  }

  /**
   * Starts at -1 and becomes 0x1 when the constructor calls invalidateAll; executeBindings resets
   * it to 0.
   */
  public long mDirtyFlags = -1L;

  public CartClearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CartClearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the root from slot 0 and the text view from slot 2.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (HPIconTextView) bindings[2]);
    // Removes the marker tag that mapBindings used to find the root; setRootTag then stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; since that pass writes nothing, its only effect is clearing the
    // flag.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
