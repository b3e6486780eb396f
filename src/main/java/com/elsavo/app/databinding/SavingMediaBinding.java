/*
 * Binds a media card with a title, subtitle, media view, tag row and saving indicator to the
 * fields of MediaCardBaseBinding. There are no variables or expressions. The constructor resolves
 * the views once through mapBindings and hands six of them to the parent. It then clears the
 * root's plain tag, attaches this binding to the root and marks it dirty. The three rebind methods
 * share only mDirtyFlags, which they access under this object's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class SavingMediaBinding extends MediaCardBaseBinding {
  /**
   * Seven ids are mapped to slots 1 to 7, so mapBindings is asked for 8 entries with slot 0 for
   * the root. For example, R.id.saving_hpmv maps to 6 and becomes an HPMediaView argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.space0, 1);
    sViewsWithIds.put(R.id.title_htv, 2);
    sViewsWithIds.put(R.id.subtitle_htv, 3);
    sViewsWithIds.put(R.id.media_hmv, 4);
    sViewsWithIds.put(R.id.tag_llc, 5);
    sViewsWithIds.put(R.id.saving_hpmv, 6);
    sViewsWithIds.put(R.id.saving_hitv, 7);
  }

  public long mDirtyFlags = -1L;

  public SavingMediaBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views found by mapBindings
  private SavingMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots passed here are 4, 7, 6, 3, 5 and 2, in the parent's parameter order. Each cast
    // throws ClassCastException if the layout holds a different view type.
    super(bindingComponent, root
        , (HPMediaView) bindings[4]
        , (HPIconTextView) bindings[7]
        , (HPMediaView) bindings[6]
        , (HPTextView) bindings[3]
        , (LinearLayoutCompat) bindings[5]
        , (HPTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
  public final boolean setVariable(int variableId, Object variable)  {
    // The variableId is ignored, and the method returns true whatever it is given.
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
      mDirtyFlags = 0;
    }
  }
}
