/*
 * Binds a layout made of a header text and a sections list to the fields of RecyclerBaseBinding,
 * with no variables. The constructor runs mapBindings once, passes the header and list to the
 * parent, clears the root's plain tag and attaches this binding to the root. It ends by calling
 * invalidateAll, so a rebind is pending until executeBindings resets the shared dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class SectionsListBinding extends RecyclerBaseBinding {
  /**
   * Slots 1 to 3 come from this map and slot 0 holds the root, which gives the 4 entries requested
   * from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_cl, 1);
    sViewsWithIds.put(R.id.header_hitv, 2);
    sViewsWithIds.put(R.id.sections_rv, 3);
  }

  public long mDirtyFlags = -1L;

  public SectionsListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private SectionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 are the header and list passed to the parent, cast to HPIconTextView and
    // RecyclerView.
    super(bindingComponent, root
        , (HPIconTextView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Must run after the fields are set, because it schedules a rebind of the finished object.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // No bound expressions exist, so clearing the flag finishes the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
