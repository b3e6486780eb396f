/*
 * Abstract base for data bindings that keeps one container, either a RecyclerView or a
 * ConstraintLayout, as rootView. Both constructors pass 0 to ViewDataBinding as the count of
 * observed fields.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDataBinding extends ViewDataBinding {
   public final ViewGroup rootView;

   public BaseDataBinding(Object component, View view, RecyclerView rootView) {
      super(component, view, 0);
      this.rootView = rootView;
   }

   public BaseDataBinding(Object component, View view, ConstraintLayout rootView) {
      super(component, view, 0);
      this.rootView = rootView;
   }
}
