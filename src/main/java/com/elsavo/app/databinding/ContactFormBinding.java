/*
 * Binds the contact form layout onto InputFormBinding. The static table gives six view ids their
 * slots, mapBindings fills a seven-slot array from the root, and the private constructor casts
 * three of those views up to the parent. One mDirtyFlags long tracks rebinds: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero. No variables or expressions are bound, so executeBindings only resets the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactFormBinding extends InputFormBinding {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its index in the bindings array; slot 0 is left for the root view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.phone_htil, 1);
    sViewsWithIds.put(R.id.phone_hiet, 2);
    sViewsWithIds.put(R.id.contact_name_cl, 3);
    sViewsWithIds.put(R.id.contact_name_htil, 4);
    sViewsWithIds.put(R.id.contact_name_hiet, 5);
    sViewsWithIds.put(R.id.delete_hiv, 6);
  }

  public ContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 is the six ids above plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
    // these views are only cast, the parent binding does not keep them
    ConstraintLayout contactNameLayout = (ConstraintLayout) bindings[3];
    TextInputLayout contactNameInputLayout = (TextInputLayout) bindings[4];
    TextInputLayout phoneInputLayout = (TextInputLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil can find the binding from that view
    // later.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
