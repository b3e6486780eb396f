/*
 * Concrete binding for a header layout with a spacer and three icon text views: mapBindings fills
 * five slots, the root at 0 and the four mapped ids at 1 to 4, and the private constructor passes
 * them on to IconTextsBinding. pendingFlags tracks a due rebind under the instance lock;
 * invalidateAll sets it and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class UserInfoHeaderBinding
  extends IconTextsBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long pendingFlags = -1L;
  
  static
  {
    viewIdMap.put(R.id.space1, 1);
    viewIdMap.put(R.id.phone_no_hitv, 2);
    viewIdMap.put(R.id.name_hitv, 3);
    viewIdMap.put(R.id.more_hitv, 4);
  }
  
  public UserInfoHeaderBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }
  
  private UserInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // IconTextsBinding takes the root first and the binding component last; between them go space1
    // (slot 1), more_hitv (4), name_hitv (3) and phone_no_hitv (2), in that order.
    super(root, (View) bindings[1], (HPIconTextView) bindings[4], (HPIconTextView) bindings[3], (HPIconTextView) bindings[2], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last so the first rebind request comes after the root tag points at this binding.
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
