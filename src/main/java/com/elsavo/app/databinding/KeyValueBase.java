/*
 * Holds a key text and a value text, both HPIconTextView, for a key-value row.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class KeyValueBase extends ViewDataBinding {
  public final HPIconTextView keyText;
  
  public final HPIconTextView valueText;
  
  public KeyValueBase(Object paramObject, View paramView, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2) {
    super(paramObject, paramView, 0);
    // Both arguments have the same type, so swapping them still compiles but puts the key where
    // the value should be.
    this.keyText = paramHPIconTextView1;
    this.valueText = paramHPIconTextView2;
  }
}
