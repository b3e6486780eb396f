/*
 * Binds a layout whose root LinearLayoutCompat holds one star rating bar, passing both to the
 * superclass. It declares no variables and observes no fields. The dirty flag only covers the time
 * between the constructor's invalidateAll and the next executeBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.organism.HpStarRatingBar;

public final class StarRatingBinding2 extends StarRatingBinding {

  /**
   * One mapped id at slot 1, because the root takes slot 0.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.star_rb, 1);
  }

  public long dirtyFlags = -1L;

  public StarRatingBinding2(DataBindingComponent bindingComponent, View root) {
      // 2 slots: the root and the rating bar.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private StarRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayoutCompat)bindings[0], (HpStarRatingBar)bindings[1]);
    // Slot 0 is the root layout, used here as the rating container, and slot 1 is the rating bar.
    // The container is the root, so its tag is cleared here before setRootTag tags it.
    ratingContainer.setTag((Object)null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }

    // requestRebind schedules executeBindings instead of running it at once, so hasPendingBindings
    // stays true until then.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
