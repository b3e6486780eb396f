/*
 * Binds a block with an image, a header text and a dashed line view. The constructor looks the
 * views up by id, hands them to ItemMerchantTcInfoBinding, clears the root's tag, tags the root
 * with this binding and marks it dirty. Only a dirty flag is kept, and executeBindings just resets
 * it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class TermsContentBinding extends ItemMerchantTcInfoBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_tc, 1);
    viewIds.put(R.id.tv_tc_header, 2);
    viewIds.put(R.id.view_dashed_line, 3);
  }

  public long dirtyFlags = -1L;

  public TermsContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root view at 0 plus the three ids of viewIds at 1, 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private TermsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (HPImageView) bindings[1], (HPTextView) bindings[2],
        (View) bindings[3]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Stores this binding as the root's tag, so DataBindingUtil.getBinding on the root can find
    // it.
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
        // Any nonzero value, including the initial -1, counts as pending.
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
