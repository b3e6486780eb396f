/*
 * Concrete binding for a nudge layout with an image and four text views: mapBindings fills six
 * slots, the root at 0 and the five mapped ids at 1 to 5, and the private constructor passes them
 * to ProductItemBaseBinding. pendingFlags tracks a due rebind, set to 1L by invalidateAll and
 * cleared by executeBindings under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class NudgeInfoBinding
  extends ProductItemBaseBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long pendingFlags = -1L;
  
  static
  {
    viewIdMap.put(R.id.top_nudge_hitv, 1);
    viewIdMap.put(R.id.iv_info, 2);
    viewIdMap.put(R.id.tv_title, 3);
    viewIdMap.put(R.id.tv_subtitle, 4);
    viewIdMap.put(R.id.tv_tag, 5);
  }
  
  public NudgeInfoBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }
  
  private NudgeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots go out in the order the parent takes them: iv_info (2), the root (0), top_nudge_hitv
    // (1), tv_subtitle (4), tv_tag (5), then tv_title (3).
    super(bindingComponent, root, (ZRoundedImageView) bindings[2], (ConstraintLayout) bindings[0], (ZTextView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[5], (ZTextView) bindings[3]);
    // contentLayout holds the root from slot 0, so this clears the root's binding tag before
    // setRootTag stores this binding there.
    this.contentLayout.setTag(null);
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
    // No field is observed, so no change ever marks this binding dirty.
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
