/*
 * Binds a row holding an order number text and a copy image. The constructor finds both views by
 * id, passes them to ImageTextBinding, tags the root with this binding and marks it dirty. The
 * dirty flag is all the state kept, and executeBindings resets it because nothing is bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class OrderNumberCopyBinding extends ImageTextBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_order_no, 1);
    viewIds.put(R.id.iv_copy, 2);
  }

  public long dirtyFlags = -1L;

  public OrderNumberCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root view, 1 for the text view and 2 for the image, as set in
    // viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private OrderNumberCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the image (slot 2) before the text (slot 1).
    super(bindingComponent, root, (HPImageView) bindings[2], (HPTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    // requestRebind schedules a later call to executeBindings rather than running it here.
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
