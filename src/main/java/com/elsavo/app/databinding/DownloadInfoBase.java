/*
 * Holds three icon text views as final fields and has no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class DownloadInfoBase extends ViewDataBinding {
  public final HPIconTextView iconOne;
  
  public final HPIconTextView iconThree;
  
  public final HPIconTextView iconTwo;
  
  public DownloadInfoBase(View paramView, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2, HPIconTextView paramHPIconTextView3, Object paramObject) {
    // Unlike most bindings here, the root view comes first and the binding component last; super
    // still receives them in its own order.
    super(paramObject, paramView, 0);
    this.iconOne = paramHPIconTextView1;
    this.iconTwo = paramHPIconTextView2;
    this.iconThree = paramHPIconTextView3;
  }
}
