/*
 * Binds the menu plus item layout onto StoreInfoBinding: twelve ids get slots 1 to 12, mapBindings
 * fills a thirteen-slot array from the LinearLayout root, and the private constructor casts eleven
 * of those views into the parent's constructor. One mDirtyFlags long tracks rebinds: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it. No
 * variables or expressions are bound, so a rebind only clears the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;

import com.application.services.partner.R;

public final class MenuPlusItemBinding extends StoreInfoBinding {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.menu_item_cl, 1);
    sViewsWithIds.put(R.id.avatar_hiv, 2);
    sViewsWithIds.put(R.id.title_hitv, 3);
    sViewsWithIds.put(R.id.subtitle_hitv, 4);
    sViewsWithIds.put(R.id.switch_outlet_hitv, 5);
    sViewsWithIds.put(R.id.space_plus, 6);
    sViewsWithIds.put(R.id.plus_container, 7);
    sViewsWithIds.put(R.id.space_start, 8);
    sViewsWithIds.put(R.id.plus_image, 9);
    sViewsWithIds.put(R.id.plus_heading, 10);
    sViewsWithIds.put(R.id.plus_sub_heading, 11);
    sViewsWithIds.put(R.id.plus_right_icon, 12);
  }

  public MenuPlusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private MenuPlusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so bindings[10] comes before
    // bindings[9]; each cast throws ClassCastException if the view at that id has another type.
    super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[9]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticIconView) bindings[12]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[11]
            , (android.widget.Space) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
    // only cast, the parent binding does not keep this view
    Space startSpace = (Space) bindings[8];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can return it for that view.
    setRootTag(root);
    // Runs after the field initializer, replacing the all-ones mDirtyFlags with 1 and queuing the
    // first binding pass.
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false because this binding observes no fields, so no field change ever triggers a
   * rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
