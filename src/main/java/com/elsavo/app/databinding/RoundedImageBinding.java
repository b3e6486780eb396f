/*
 * Abstract data binding base whose single field holds an HPRoundedImageView set by the
 * constructor; it observes no fields, and DEFAULT_FLAG is read at run time because it is assigned
 * in a static block.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final HPRoundedImageView roundedImage;

   public RoundedImageBinding(Object bindingComponent, View root, HPRoundedImageView roundedImage) {
      super(bindingComponent, root, 0);
      this.roundedImage = roundedImage;
   }

   static {
      DEFAULT_FLAG = 0;
   }
}
