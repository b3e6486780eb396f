/*
 * Builds AbstractMediaCardBinding from an inflated card whose root is a MaterialCardView. Nine
 * slots are mapped, and the private constructor stores seven of them, skipping middle_llc and
 * title_cl in slots 3 and 4. The flag methods complete a binding pass without setting any view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class MediaCardBindingImpl extends AbstractMediaCardBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public MediaCardBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // Nine slots, 0 to 8, with right_hiv at the top.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private MediaCardBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    // Arguments follow the parameter order of AbstractMediaCardBinding, so each index here must be
    // the viewIdIndexMap slot of the view that parameter expects.
    super(_bindingComponent, _root, ((HPMediaView) bindings[2]), ((ConstraintLayout) bindings[1]),
        ((MaterialCardView) bindings[0]), ((HPImageView) bindings[8]), ((HPTextView) bindings[7]),
        ((HPTextView) bindings[6]), ((HPTextView) bindings[5])
        );
    // cardView is the root in slot 0; its tag is cleared before setRootTag.
    cardView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.nudge_cl, 1);
    viewIdIndexMap.put(R.id.left_hmv, 2);
    viewIdIndexMap.put(R.id.middle_llc, 3);
    viewIdIndexMap.put(R.id.title_cl, 4);
    viewIdIndexMap.put(R.id.title_htv, 5);
    viewIdIndexMap.put(R.id.tag_htv, 6);
    viewIdIndexMap.put(R.id.sub_title_htv, 7);
    viewIdIndexMap.put(R.id.right_hiv, 8);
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
    return false;
  }

  @Override
  public final boolean setVariable(final int _index, final Object _variable) {
    // Accepts every variable index and keeps nothing.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass, so hasPendingBindings turns false after it.
      dirtyFlags = 0;
    }
  }
}
