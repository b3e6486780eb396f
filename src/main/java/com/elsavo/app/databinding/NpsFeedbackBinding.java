/*
 * Gives typed access to a feedback layout that includes two child bindings and tracks the changes
 * they report. mapBindings fills 15 slots, with the two includes at slots 2 and 3 inside the
 * container at slot 1, and passes them to the base constructor. They are then used here as
 * sectionView and sectionHeader. onFieldChange routes a change on local field 0 or 1 to a handler
 * that sets its own dirty bit, while invalidateAll sets a separate bit. executeBindings clears all
 * bits and then runs both children's bindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class NpsFeedbackBinding extends RecyclerCardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The container at slot 1 holds two different included layouts at slots 2 and 3. Entries at
    // the same position in the three arrays belong together.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, new String[]{"layout_hp_nps", "adapter_item_hp_comment"}, new int[]{2, 3}, new int[]{com.application.services.partner.R.layout.layout_hp_nps, com.application.services.partner.R.layout.adapter_item_hp_comment});
    // Slots 4 to 14 come from view ids. Slots 0 to 3 are the root, the include container and the
    // two includes.
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.header_cl, 4);
    viewIdMap.put(com.application.services.partner.R.id.header_hitv, 5);
    viewIdMap.put(com.application.services.partner.R.id.close_hiv, 6);
    viewIdMap.put(com.application.services.partner.R.id.separator_barrier, 7);
    viewIdMap.put(com.application.services.partner.R.id.separator, 8);
    viewIdMap.put(com.application.services.partner.R.id.middle_nsv, 9);
    viewIdMap.put(com.application.services.partner.R.id.reasons_header_hitv, 10);
    viewIdMap.put(com.application.services.partner.R.id.reasons_rv, 11);
    viewIdMap.put(com.application.services.partner.R.id.footer_cl, 12);
    viewIdMap.put(com.application.services.partner.R.id.send_feedback_cl, 13);
    viewIdMap.put(com.application.services.partner.R.id.send_feedback_hitv, 14);
    sViewsWithIds = viewIdMap;
  }

  public NpsFeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private NpsFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (BaseRatingItemBinding) bindings[2]
            , (CommentInputBaseBinding) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            );
    // Both children are registered before invalidateAll below, which calls into both of them.
    setContainedBinding(this.sectionView);
    setContainedBinding(this.sectionHeader);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The own bits are cleared before the children run, so a change reported while they run sets a
    // bit that stays pending.
    executeBindingsOn(sectionView);
    executeBindingsOn(sectionHeader);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x4, which neither field handler sets, so a full invalidation stays distinct from
      // the field bits 0x1 and 0x2.
      mDirtyFlags = 0x4L;
    }
    sectionView.invalidateAll();
    sectionHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked outside the lock, and the first one with pending work ends the
    // check.
    if (sectionView.hasPendingBindings()) {
      return true;
    }
    if (sectionHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so both included sections observe with the same lifecycle owner as this binding.
    sectionView.setLifecycleOwner(lifecycleOwner);
    sectionHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 1 is cast to CommentInputBaseBinding, so only an object of that type may be
    // registered under that id. Any id other than 0 or 1 returns false, and a false result asks
    // the library for no rebind.
    switch (localFieldId) {
      case 0 :
        return onNpsChanged(fieldId);
      case 1 :
        return onCommentChanged((CommentInputBaseBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 reports a change of any property
  public boolean onNpsChanged(int fieldId) {
    // Only the all-property id sets bit 0x1. A change to a single named property returns false and
    // leaves the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCommentChanged(CommentInputBaseBinding comment, int fieldId) {
    // Works like onNpsChanged but sets bit 0x2, and the comment argument is not read. Example:
    // after construction the flags are 0x4, a comment change makes them 0x6, and executeBindings
    // sets them back to 0.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
