/*
 * Abstract data binding base holding an image view and a RecyclerView of one layout in public
 * final fields set by the constructor; the 0 given to ViewDataBinding means no fields are
 * observed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ImageListBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final HPImageView imageView;
   public final RecyclerView recyclerView;

   public ImageListBinding(Object bindingComponent, View root, HPImageView imageView, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }

   static {
      DEFAULT_FLAG = 0;
   }
}
