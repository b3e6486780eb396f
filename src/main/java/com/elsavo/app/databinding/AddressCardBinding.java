/*
 * Gives typed access to the views of an inflated card layout and keeps one dirty flag, with no
 * data variables bound. The public constructor has mapBindings walk the view tree into a nine-slot
 * array, placing each view listed in sViewsWithIds at its slot. The private constructor then casts
 * those slots and passes them to the base constructor. invalidateAll sets the flag and queues a
 * rebind, executeBindings only clears it, and hasPendingBindings reads it under the same lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AddressCardBinding extends AddressCardBindingBase {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the root,
   * so the values run from 1 to 8 and the array size passed to mapBindings is 9. For example,
   * user_mcv maps to slot 1, which the private constructor casts to MaterialCardView and passes as
   * the last base argument.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(com.application.services.partner.R.id.user_mcv, 1);
    viewIdMap.put(com.application.services.partner.R.id.user_hiv, 2);
    viewIdMap.put(com.application.services.partner.R.id.user_hitv, 3);
    viewIdMap.put(com.application.services.partner.R.id.number_hitv, 4);
    viewIdMap.put(com.application.services.partner.R.id.location_hiv, 5);
    viewIdMap.put(com.application.services.partner.R.id.location_hitv, 6);
    viewIdMap.put(com.application.services.partner.R.id.address_hitv, 7);
    viewIdMap.put(com.application.services.partner.R.id.right_hiv, 8);
    sViewsWithIds = viewIdMap;
  }

  public AddressCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  /**
   * The arguments follow the base constructor's parameter order, not slot order. Each cast must
   * match the type of the view whose id maps to that slot, so changing the id map means changing
   * the casts and argument order with it.
   */
  private AddressCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and queues the first rebind. The field
    // initializer has already run by this point, because it runs right after the base constructor
    // returns.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound here, so a rebind only has to clear the flag.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates adapter_item_hp_zpl_otp and binds it with the default binding component.
     */
    public static AddressCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root. When it is not added, root
        // can still supply its layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_zpl_otp, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
