/*
 * Builds an AbstractDialogBinding from an inflated dialog tree. mapBindings fills eight slots, and
 * seven of them, the root included, are cast and stored. The dirty-flag methods run a binding pass
 * that changes no view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class DialogBindingImpl extends AbstractDialogBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public DialogBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // Eight slots, 0 to 7; slot 5, ctas_cv, is filled but not kept.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private DialogBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    super(_bindingComponent, _root, ((HPTextView) bindings[6]), ((HPImageView) bindings[2]),
        ((ConstraintLayout) bindings[0]), ((HPTextView) bindings[1]), ((HPImageView) bindings[3]),
        ((HPTextView) bindings[7]), ((HPTextView) bindings[4])
        );
    // Clears the root's plain tag, which marked it for mapBindings; setRootTag then records this
    // binding on the root view so it can be found from the view.
    rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.header_htv, 1);
    viewIdIndexMap.put(R.id.close_hiv, 2);
    viewIdIndexMap.put(R.id.icon_hiv, 3);
    viewIdIndexMap.put(R.id.title_htv, 4);
    viewIdIndexMap.put(R.id.ctas_cv, 5);
    viewIdIndexMap.put(R.id.cancel_htv, 6);
    viewIdIndexMap.put(R.id.ok_htv, 7);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags =1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Pending until the first executeBindings, because dirtyFlags is -1 at construction and 1
      // after invalidateAll, both nonzero.
      if (dirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int _index, final Object _localFieldObject,
      final int _fieldId) {
    // False tells the library no observed field changed, so no rebind follows; none are
    // registered.
    return false;
  }

  @Override
  public final boolean setVariable(final int _index, final Object _variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
