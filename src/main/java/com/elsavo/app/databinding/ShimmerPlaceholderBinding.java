/*
 * Concrete binding for a shimmer placeholder layout: mapBindings fills six slots, the root at 0,
 * the shimmer layout at 1 and four plain views at 2 to 5. After the casts only the root is used;
 * none of the views is stored or passed to BaseLayoutBinding. pendingFlags holds rebind state, set
 * by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding
  extends BaseLayoutBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long pendingFlags = -1L;
  
  static
  {
    // shimmer_sfl takes slot 1 and v1 to v4 take slots 2 to 5, so the array passed below needs 6
    // slots.
    viewIdMap.put(R.id.shimmer_sfl, 1);
    viewIdMap.put(R.id.v1, 2);
    viewIdMap.put(R.id.v2, 3);
    viewIdMap.put(R.id.v3, 4);
    viewIdMap.put(R.id.v4, 5);
  }
  
  public ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }
  
  private ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    // Type checks on the mapped views; the values themselves are not kept.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[1];
    View v1 = (View) bindings[2];
    View v2 = (View) bindings[3];
    View v3 = (View) bindings[4];
    View v4 = (View) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's binding tag is cleared, storing this binding on the root so it can be
    // looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only resets pendingFlags to 0.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.pendingFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.pendingFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.pendingFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returns false for every field change, as the binding registers no observables.
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
