/*
 * Binds a row whose root is a LinearLayout, mapping four id'd children into the DetailsDataBinding
 * slots. It has no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class HeaderEditBinding extends DetailsDataBinding {
  /**
   * Starts at -1, which is non-zero, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Values are indexes into the array that mapBindings returns; index 0 is not mapped here and
    // is read below as the root LinearLayout.
    viewIdMap.put(R.id.tvHeader, 1);
    viewIdMap.put(R.id.tvTitle, 2);
    viewIdMap.put(R.id.ivEdit, 3);
    viewIdMap.put(R.id.ivDelete, 4);
  }

  public HeaderEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private HeaderEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 4 (ivDelete) becomes primaryView, 3 (ivEdit) fourthView, 1 (tvHeader) secondaryView
    // and 2 (tvTitle) tertiaryView.
    super(bindingComponent, root, (SushiTextView) bindings[4], (ImageView) bindings[3],
        (SushiTextView) bindings[1], (SushiTextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports success for every id without storing anything.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
