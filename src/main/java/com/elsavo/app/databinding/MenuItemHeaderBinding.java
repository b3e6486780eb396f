/*
 * Concrete binding for a two-text header layout: mapBindings gathers the root and two views by id
 * into three slots, and the private constructor passes the root and slot 2 to DualViewBinding.
 * pendingFlags, set by invalidateAll and cleared by executeBindings under the instance lock,
 * tracks a due rebind.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class MenuItemHeaderBinding
  extends DualViewBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long pendingFlags = -1L;
  
  static
  {
    // menu_item_header_htv goes to slot 1 and menu_item_htv to slot 2, after the root at slot 0.
    viewIdMap.put(R.id.menu_item_header_htv, 1);
    viewIdMap.put(R.id.menu_item_htv, 2);
  }
  
  public MenuItemHeaderBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  
  private MenuItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The root ConstraintLayout from slot 0 is what leftView holds below, and the view in slot 2
    // is the second argument; slot 1 is not passed on.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (HPTextView) bindings[2]);
    // Type check on the header view; the value itself is not kept.
    HPTextView headerText = (HPTextView) bindings[1];
    ((ConstraintLayout) this.leftView).setTag(null);
    setRootTag(root);
    // Called last so the first rebind is requested only after the root's binding tag is cleared
    // and the root tag points at this binding.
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
    return true;
  }
}
