/*
 * Binds a tag row layout by finding its views by id, handing them to
 * OrderDetailsRedirectionBaseBinding, and keeping one dirty flag. The constructor maps the views,
 * clears the root's tag, registers itself on the root and marks itself dirty. The library later
 * calls executeBindings, which only clears the flag, since no observed fields are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class OrderDetailsRedirectionBinding extends OrderDetailsRedirectionBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.orderDetailsRedirectionTagCl, 1);
    viewIds.put(R.id.orderDetailsRedirectionTagImageHitv, 2);
    viewIds.put(R.id.orderDetailsRedirectionTagTitleHitv, 3);
    viewIds.put(R.id.orderDetailsRedirectionTagSubtitleHitv, 4);
    viewIds.put(R.id.nextIv, 5);
  }

  /**
   * Starts at -1, every bit set, so the binding reads as pending until invalidateAll sets it to 1
   * and executeBindings clears it to 0.
   */
  public long dirtyFlags = -1L;

  public OrderDetailsRedirectionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root view at 0 and the five ids of viewIds at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private OrderDetailsRedirectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so slot 4 is passed
    // before slot 3.
    super(root, (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2],
        (HPIconTextView) bindings[4], (HPIconTextView) bindings[3], bindingComponent);
    // the next icon has no field of its own; only its type is checked
    HPImageView nextIcon = (HPImageView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Written under the object's lock, the same lock hasPendingBindings and executeBindings
        // take.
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
