/*
 * Gives typed access to the views of a password-change form that includes three copies of one rule
 * layout as child bindings. Construction fills 23 slots, taking views by id from sViewsWithIds and
 * the included layouts from sIncludes. The plain views go to the base constructor, and the
 * includes are kept as mboundView2 to mboundView4. Every state operation then fans out:
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each act on this
 * binding and then on the three children in the same order. No expressions are bound locally, so
 * the dirty flag only records that a rebind is owed.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ChangePasswordBinding extends TextInputFormBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 23 binding slots. The container at slot 1 holds the three includes at slots 2,
    // 3 and 4. The three arrays line up by position, so the name, slot and layout id at one
    // position describe one include.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(1, new String[]{"layout_password_rule", "layout_password_rule", "layout_password_rule"}, new int[]{2, 3, 4}, new int[]{com.application.services.partner.R.layout.layout_password_rule, com.application.services.partner.R.layout.layout_password_rule, com.application.services.partner.R.layout.layout_password_rule});
    // Slots 0 to 4 are not listed here. Slot 0 is the root, and slots 1 to 4 are the include
    // container and its includes, which mapBindings finds through sIncludes. Slots 5 to 22 come
    // from this map.
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.hp_toolbar, 5);
    viewIdMap.put(com.application.services.partner.R.id.back_hiv, 6);
    viewIdMap.put(com.application.services.partner.R.id.header_hitv, 7);
    viewIdMap.put(com.application.services.partner.R.id.separator0, 8);
    viewIdMap.put(com.application.services.partner.R.id.scroll_cl, 9);
    viewIdMap.put(com.application.services.partner.R.id.old_password_htil, 10);
    viewIdMap.put(com.application.services.partner.R.id.old_password_hiet, 11);
    viewIdMap.put(com.application.services.partner.R.id.old_password_error_hitv, 12);
    viewIdMap.put(com.application.services.partner.R.id.new_password_htil, 13);
    viewIdMap.put(com.application.services.partner.R.id.new_password_hiet, 14);
    viewIdMap.put(com.application.services.partner.R.id.new_password_error_hitv, 15);
    viewIdMap.put(com.application.services.partner.R.id.confirm_new_password_htil, 16);
    viewIdMap.put(com.application.services.partner.R.id.confirm_new_password_hiet, 17);
    viewIdMap.put(com.application.services.partner.R.id.confirm_new_password_error_hitv, 18);
    viewIdMap.put(com.application.services.partner.R.id.password_requirement_hitv, 19);
    viewIdMap.put(com.application.services.partner.R.id.separator1, 20);
    viewIdMap.put(com.application.services.partner.R.id.cta_cl, 21);
    viewIdMap.put(com.application.services.partner.R.id.cta_hitv, 22);
    sViewsWithIds = viewIdMap;
  }

  /**
   * These are the child bindings that mapBindings creates for slots 2, 3 and 4. Each one is a
   * separate instance of the same rule layout.
   */
  public final IconTextBinding2 mboundView2;
  public final IconTextBinding2 mboundView3;
  public final IconTextBinding2 mboundView4;

  public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (android.view.View) bindings[20]
            );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The children must be assigned before invalidateAll at the end of the constructor, because
    // that call invokes invalidateAll on each of them and would fail on a null field.
    // setContainedBinding records this binding as each child's container.
    this.mboundView2 = (IconTextBinding2) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (IconTextBinding2) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (IconTextBinding2) bindings[4];
    setContainedBinding(this.mboundView4);
    this.phoneGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The own flag is cleared first. Each child then runs its pending bindings at once, so a
    // single rebind of the form also refreshes all three rule rows.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the children as well marks the whole form, rule rows included, for a full
    // refresh.
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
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
    // check. For example, with mDirtyFlags at 0 and only mboundView3 dirty, the result is true
    // after two child calls.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    if (mboundView4.hasPendingBindings()) {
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
    // Forwarded so the included rows observe with the same lifecycle owner as the form.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * After construction, 0x1 is the only non-zero value set. The all-ones start is replaced by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
