/*
 * Concrete binding for a card whose root is a LinearLayoutCompat. It maps the layout's tagged
 * children into a slot array, hands five of them to CardBaseBinding2 and clears the root's marker
 * tag. It stores no data variables, so the dirty-flag cycle only records that a first pass is
 * pending, and executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BannerBinding2 extends CardBaseBinding2 {

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, so slots run 1
   * to 6 and mapBindings is given a size of 7.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mcv, 1);
    sViewsWithIds.put(R.id.bg_image, 2);
    sViewsWithIds.put(R.id.heading_hitv, 3);
    sViewsWithIds.put(R.id.sub_heading_hitv, 4);
    sViewsWithIds.put(R.id.icon_hiv, 5);
    sViewsWithIds.put(R.id.dismiss_hiv, 6);
  }

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x1; any
   * nonzero value means a binding pass is pending.
   */
  public long mDirtyFlags = -1L;

  public BannerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: slot 6 is passed
    // first, then 3, 5, 1 and 4.
    super(bindingComponent, root,
      (HPImageView) bindings[6], (HPIconTextView) bindings[3], (HPImageView) bindings[5], (MaterialCardView) bindings[1], (HPIconTextView) bindings[4]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only resets the flags, because there is no variable whose value must be pushed into the
        // views.
        mDirtyFlags = 0;
    }
  }
}
