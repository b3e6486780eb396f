/*
 * Concrete carousel binding: mapBindings collects three views into an array, and the private
 * constructor hands them to CarouselBinding. Rebind state is one pendingFlags word guarded by the
 * instance lock: invalidateAll sets it, executeBindings clears it, hasPendingBindings reports it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.v2.utilities.NestedScrollableHost;
import com.elsavo.app.v2.widgets.hpcarousel.HPCustomViewPager;
import com.elsavo.app.v2.widgets.hpcarousel.HPLinearDotsIndicator;

public final class CarouselBinding2
  extends CarouselBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts at -1L (every bit set), becomes 1L after invalidateAll and 0L after executeBindings;
   * any non-zero value means a rebind is due.
   */
  public long pendingFlags = -1L;
  
  static
  {
    // Maps each view id to its slot in the bindings array, slot 0 being the tagged root; the view
    // with id viewPager lands in bindings[1].
    viewIdMap.put(R.id.viewPager, 1);
    viewIdMap.put(R.id.dotsIndicator, 2);
  }
  
  public CarouselBinding2(DataBindingComponent bindingComponent, View root)
  {
    // Size 3 covers the root at index 0 plus the two mapped ids at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  
  private CarouselBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (HPLinearDotsIndicator) bindings[2], (NestedScrollableHost) bindings[0], (HPCustomViewPager) bindings[1]);
    // Clears the tag data binding put on the root so the view is not matched again.
    this.nestedHost.setTag(null);
    setRootTag(root);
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
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any id and keeps no value.
    return true;
  }
}
