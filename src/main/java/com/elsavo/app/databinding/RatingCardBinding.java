/*
 * Binds a rating card layout to CardTextBinding3, passing a MaterialCardView and three HPTextViews
 * found through its id table. mapBindings fills six slots with the root in slot 0; the star image
 * in slot 1 is collected but not passed on. After construction the binding sits on the root as its
 * tag, and the single dirty flag only records that a rebind is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class RatingCardBinding extends CardTextBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_star, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_description, 3);
    sViewsWithIds.put(R.id.cv_rate, 4);
    sViewsWithIds.put(R.id.tv_rate, 5);
  }

  public long mDirtyFlags = -1L;

  public RatingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RatingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the superclass's: card (slot 4), description (3), rate text (5), title (2).
    super(bindingComponent, root
        , (MaterialCardView) bindings[4]
        , (HPTextView) bindings[3]
        , (HPTextView) bindings[5]
        , (HPTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
        mDirtyFlags = 0L;
    }
  }
}
