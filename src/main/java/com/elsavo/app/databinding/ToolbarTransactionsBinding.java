/*
 * Binds a toolbar-and-transactions layout to the fields of RefreshListBinding2: a back image, a
 * refresh view, a start space and the transactions list. It evaluates no expressions. The
 * constructor finds the views once through mapBindings, hands four of them to the parent, clears
 * the root's plain tag, attaches this binding to the root and marks it dirty. mDirtyFlags, guarded
 * by this object's lock, is the only state that invalidateAll, hasPendingBindings and
 * executeBindings touch.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class ToolbarTransactionsBinding extends RefreshListBinding2 {
  /**
   * Seven ids are mapped to slots 1 to 7, so mapBindings is asked for 8 entries with slot 0 kept
   * for the root. For example, R.id.swipe_layout_sv maps to 5 and is cast to HPRefreshView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_ll, 1);
    sViewsWithIds.put(R.id.toolbar_start_space, 2);
    sViewsWithIds.put(R.id.back_hiv, 3);
    sViewsWithIds.put(R.id.logo_hiv, 4);
    sViewsWithIds.put(R.id.swipe_layout_sv, 5);
    sViewsWithIds.put(R.id.transactions_rv, 6);
    sViewsWithIds.put(R.id.toolbar_bottom_shadow, 7);
  }

  public long mDirtyFlags = -1L;

  public ToolbarTransactionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private ToolbarTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slots 3, 5, 2 and 6 go to the parent, in its parameter order. The toolbar space in slot
    // 2 is passed as a plain View.
    super(bindingComponent, root
        , (HPImageView) bindings[3]
        , (HPRefreshView) bindings[5]
        , (View) bindings[2]
        , (RecyclerView) bindings[6]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requests the rebind after the flag is set, so a check made by hasPendingBindings before the
    // rebind runs returns true.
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
  public final boolean setVariable(int variableId, Object variable)  {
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
