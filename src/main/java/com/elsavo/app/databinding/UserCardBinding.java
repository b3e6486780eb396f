/*
 * Binds a card layout. The constructor finds the views by id, passes four of them to
 * CircleImageBinding, clears the root's tag, tags the root with this binding and marks it dirty. A
 * single dirty flag is the only state: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching any view.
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
import com.elsavo.app.hpuikit.atom.HPCircleImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class UserCardBinding extends CircleImageBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.content_mcv, 1);
    viewIds.put(R.id.content_hitv, 2);
    viewIds.put(R.id.separator1, 3);
    viewIds.put(R.id.user_pic_hiv, 4);
    viewIds.put(R.id.name_hitv, 5);
    viewIds.put(R.id.designation_tv, 6);
  }

  public long dirtyFlags = -1L;

  public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root view at 0 and the six ids of viewIds at 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the base out of id order (2, 6, 5, then 4), following the base's parameter
    // order.
    super(bindingComponent, root, (HPIconTextView) bindings[2], (HPTextView) bindings[6],
        (HPIconTextView) bindings[5], (HPCircleImageView) bindings[4]);
    // the card and the separator have no field of their own; only their types are checked
    MaterialCardView contentCard = (MaterialCardView) bindings[1];
    // If the separator id is absent from the layout, the slot stays null, and casting null does
    // not throw.
    View separator = (View) bindings[3];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
        this.dirtyFlags = 0L;
    }
  }
}
