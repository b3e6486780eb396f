/*
 * Binds a settings row of a title, a subtitle and a SwitchCompat inside a ConstraintLayout root,
 * and passes them to SwitchRowBinding. mapBindings puts the root in slot 0 and the three id-tagged
 * views in slots 1 to 3, and the private constructor casts each slot. invalidateAll then flags a
 * first rebind, which only clears the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class NotificationSettingsBinding extends SwitchRowBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_htv, 1);
    sViewsWithIds.put(R.id.subtitle_htv, 2);
    sViewsWithIds.put(R.id.notification_sc, 3);
  }

  public long mDirtyFlags = -1L;

  public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 4 covers the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 3, the switch, comes before slot
    // 2, the subtitle.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (SwitchCompat) bindings[3]
        , (HPTextView) bindings[2]
        , (HPTextView) bindings[1]
        );
    // Clears rootLayout's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
