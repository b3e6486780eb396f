package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class UniversalListPopupItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat itemMain;
  
  public final HPIconTextView leftIcon;
  
  public final HPIconTextView rightIcon;

  /** The root row (item_main), under the name the generated subclass uses. */
  public final LinearLayoutCompat container;
  
  /**
   * Both icons share one type, so the left icon must come first; a swapped call still compiles.
   */
  public UniversalListPopupItemBinding(Object paramObject, View paramView, LinearLayoutCompat paramLinearLayoutCompat, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2) {
    // Zero observed local fields.
    super(paramObject, paramView, 0);
    this.itemMain = paramLinearLayoutCompat;
    this.container = paramLinearLayoutCompat;
    this.leftIcon = paramHPIconTextView1;
    this.rightIcon = paramHPIconTextView2;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The pretextHitv view. */
    public HPIconTextView getPretextHitv() {
        return leftIcon;
    }

    /** The textHitv view. */
    public HPIconTextView getTextHitv() {
        return rightIcon;
    }
}
