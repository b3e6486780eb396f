/*
 * Binds a delivery time-slot row to RadioItemBinding: a time text, a delivery charge text, a
 * MaterialRadioButton and a bottom separator inside a ConstraintLayout root. mapBindings collects
 * the root and four id-tagged views into five slots, and the private constructor casts and passes
 * all five. Rebinding only clears the dirty flag, since the row has no variables.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class TimeSlotDeliveryBinding extends RadioItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_slot_hitv, 1);
    sViewsWithIds.put(R.id.delivery_charge_hitv, 2);
    sViewsWithIds.put(R.id.radio_button_mrb, 3);
    sViewsWithIds.put(R.id.bottom_separator, 4);
  }

  public long mDirtyFlags = -1L;

  public TimeSlotDeliveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TimeSlotDeliveryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order: separator (slot 4), root row (0), charge text (2), radio button (3), time
    // text (1).
    super(bindingComponent, root
        , (View) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (HPIconTextView) bindings[2]
        , (MaterialRadioButton) bindings[3]
        , (HPIconTextView) bindings[1]
        );
    this.row.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings will run and clear the
    // flag.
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
        mDirtyFlags = 0L;
    }
  }
}
