/*
 * Abstract base that passes the binding component, root view and count of observed local fields
 * straight to ViewDataBinding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;

  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
}
