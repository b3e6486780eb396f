/*
 * Binds a layout made of a refresh view, a recycler view and two included layouts. The superclass
 * holds the included bindings, and this class drives them. onFieldChange handles two local
 * observable fields, adding value 1 or value 2 to dirtyFlags. invalidateAll sets the value 4 and
 * passes on to both included bindings. executeBindings clears the flags and runs both includes,
 * and hasPendingBindings returns true if this binding or either include is dirty.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.databinding.TwoTextBinding;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class SearchProductsBinding extends RefreshListWithHeaderBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    // The root at slot 0 places view_hp_search_bar at slot 1 and view_hp_no_products_found at slot
    // 2. Slots 3 and 4 come from ids.
    includes = new ViewDataBinding.IncludedLayouts(5);
    String[] layouts = new String[]{"view_hp_search_bar", "view_hp_no_products_found"};
    includes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.view_hp_search_bar, R.layout.view_hp_no_products_found});

    viewIds = new SparseIntArray();
    viewIds.put(R.id.swipe_layout_sv, 3);
    viewIds.put(R.id.products_rv, 4);
  }

  // bit 0: list header changed, bit 1: pagination footer changed, bit 2: full rebind
  public long dirtyFlags = -1L;

  public SearchProductsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private SearchProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 hold the bindings that mapBindings built for the two includes, cast to
    // ItemLayoutBindingBase and TwoTextBinding.
    super(bindingComponent, root, (RecyclerView)bindings[4], (ItemLayoutBindingBase)bindings[1], (HPRefreshView)bindings[3], (TwoTextBinding)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag((Object)null);
    // Registering each include as a contained binding sends its rebind requests through this
    // binding.
    setContainedBinding(includedListHeader);
    setContainedBinding(includedPaginationFooter);
    setRootTag(root);
    invalidateAll();
  }

  public final boolean markDirty(int fieldId) {
    // Only field id 0 counts. For example, markDirty(0) ORs in 1 and returns true, while
    // markDirty(5) returns false and leaves the flags as they were.
    if (fieldId != 0) return false; else synchronized(this) {
      dirtyFlags |= 1L;
      return true;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }

    executeBindingsOn(includedListHeader);
    executeBindingsOn(includedPaginationFooter);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
    }

    if (includedListHeader.hasPendingBindings()) {
      return true;
    } else {
      if (includedPaginationFooter.hasPendingBindings()) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns the value instead of ORing it, so any bits set by field changes are replaced by
      // the single value 4.
      dirtyFlags = 4L;
    }

    includedListHeader.invalidateAll();
    includedPaginationFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 goes to markDirty. Local field 1 with field id 0 ORs in 2: for example,
    // onFieldChange(1, obj, 0) turns flags 0 into 2 and returns true. Any other local field
    // returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) return false;
      if (fieldId != 0) return false; else synchronized(this) {
        dirtyFlags |= 2L;
        return true;
      }
    } else {
      return markDirty(fieldId);
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedListHeader.setLifecycleOwner(lifecycleOwner);
    includedPaginationFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
