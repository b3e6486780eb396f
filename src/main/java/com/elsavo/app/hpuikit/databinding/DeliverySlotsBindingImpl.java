/*
 * Maps the sixteen view slots of the delivery-slots layout and hands twelve of them to
 * AbstractDeliverySlotsBinding, with the root RelativeLayout in slot 0 becoming middleContainer.
 * No variables are bound: setVariable accepts any index without storing it, and executeBindings
 * only clears dirtyFlags, so a rebind changes no view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class DeliverySlotsBindingImpl extends AbstractDeliverySlotsBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public DeliverySlotsBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
    // Sixteen slots, 0 to 15, since progress_bar takes the highest index.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, null, viewIdIndexMap));
  }

  // Receives the views mapped once by index, in the order of viewIdIndexMap
  private DeliverySlotsBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    // Slots 1, 5, 11 and 12 are mapped but not passed on; the rest are cast in the superclass's
    // parameter order, so renumbering viewIdIndexMap means updating these indices too.
    super(_bindingComponent, _root, ((HPTextView) bindings[13]), ((RecyclerView) bindings[10]),
        ((HPTextView) bindings[7]), ((ConstraintLayout) bindings[3]), ((HPTextView) bindings[4]),
        ((HPImageView) bindings[6]), ((ConstraintLayout) bindings[2]), ((HPTextView) bindings[14]),
        ((ProgressBar) bindings[15]), ((HPTextView) bindings[8]), ((HPTextView) bindings[9]),
        ((RelativeLayout) bindings[0])
        );
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.middleContainer.setTag(null);
    setRootTag(_root);
    // Starts the first pass: dirtyFlags becomes 1 and requestRebind schedules executeBindings.
    invalidateAll();
  }

  static {
    viewIdIndexMap.put(R.id.middle_container, 1);
    viewIdIndexMap.put(R.id.middle_cl, 2);
    viewIdIndexMap.put(R.id.header_cl, 3);
    viewIdIndexMap.put(R.id.header_htv, 4);
    viewIdIndexMap.put(R.id.separator, 5);
    viewIdIndexMap.put(R.id.icon_hiv, 6);
    viewIdIndexMap.put(R.id.description_htv, 7);
    viewIdIndexMap.put(R.id.sub_header_one_htv, 8);
    viewIdIndexMap.put(R.id.sub_header_two_htv, 9);
    viewIdIndexMap.put(R.id.delivery_slots_rv, 10);
    viewIdIndexMap.put(R.id.hp_ctas_cl_shadow, 11);
    viewIdIndexMap.put(R.id.ctas_cv, 12);
    viewIdIndexMap.put(R.id.cancel_htv, 13);
    viewIdIndexMap.put(R.id.ok_htv, 14);
    viewIdIndexMap.put(R.id.progress_bar, 15);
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
    // Returns true for every index, so callers see the variable as accepted although nothing is
    // kept.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
