/*
 * Builds AbstractRatingBinding from a rating row whose root ConstraintLayout holds a text view and
 * an image view. All three mapped slots are stored. The flag methods then run a binding pass that
 * changes no view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class RatingBindingImpl extends AbstractRatingBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public RatingBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // Three slots: the root at 0, rating_htv at 1 and rating_hiv at 2.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private RatingBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    // The image parameter comes before the text, so slot 2 is cast before slot 1.
    super(_bindingComponent, _root, ((ConstraintLayout) bindings[0]), ((HPImageView) bindings[2]),
        ((HPTextView) bindings[1])
        );
    rootLayout.setTag(null);
    setRootTag(_root);
    // Sets dirtyFlags to 1 and asks for a rebind, which only clears the flags.
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.rating_htv, 1);
    viewIdIndexMap.put(R.id.rating_hiv, 2);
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
      if (dirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int _index, final Object _localFieldObject,
      final int _fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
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
