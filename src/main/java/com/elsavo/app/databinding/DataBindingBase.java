/*
 * Abstract ViewDataBinding subclass that only forwards the binding component, root view and local
 * field count upward.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

 public abstract class DataBindingBase  extends ViewDataBinding{
   public DataBindingBase(Object _bindingComponent,View _root,int _localFieldCount) {
       super(_bindingComponent,_root,_localFieldCount);
   }

}
