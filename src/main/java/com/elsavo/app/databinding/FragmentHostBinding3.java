/*
 * Abstract data binding base whose only field is a FragmentContainerView set by the constructor;
 * passing 0 to ViewDataBinding means it observes no fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding3 extends ViewDataBinding {
   public final FragmentContainerView fragmentContainer;

   public FragmentHostBinding3(Object bindingComponent, View root, FragmentContainerView fragmentContainer) {
      super(bindingComponent, root, 0);
      this.fragmentContainer = fragmentContainer;
   }
}
