/*
 * Binds a change-phone-number screen. mapBindings finds the back icon, toolbar, title, card,
 * country field, number field and proceed button by id. Three of these go to the InputBarBinding2
 * constructor. The binding holds no variables, so its only work is tracking the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutChangePhoneNumberBinding extends InputBarBinding2 {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    VIEW_ID_MAP.put(R.id.back_icon, 1);
    VIEW_ID_MAP.put(R.id.credit_verification_toolbar, 2);
    VIEW_ID_MAP.put(R.id.title_change_phone_hitv, 3);
    VIEW_ID_MAP.put(R.id.mcv_phone_number, 4);
    VIEW_ID_MAP.put(R.id.et_country, 5);
    VIEW_ID_MAP.put(R.id.phone_number_et, 6);
    VIEW_ID_MAP.put(R.id.proceed_hpb, 7);
  }
  
  public LayoutChangePhoneNumberBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Eight slots: the root at 0 and the seven ids of VIEW_ID_MAP at 1 to 7.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 8, null, VIEW_ID_MAP));
  }
  
  private LayoutChangePhoneNumberBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Only slots 1 (back_icon), 6 (phone_number_et) and 7 (proceed_hpb) are passed on. Each is
    // cast to a fixed type, so a view of another type at that id throws ClassCastException.
    super(paramDataBindingComponent, paramView, (AppCompatImageView)paramArrayOfObject[1], (EditText)paramArrayOfObject[6], (MaterialButton)paramArrayOfObject[7]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole binding pass, because no view reads a variable.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Returns true for any id and stores nothing.
    return true;
  }
}
