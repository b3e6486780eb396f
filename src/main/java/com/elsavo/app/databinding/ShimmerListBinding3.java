/*
 * Abstract data binding base holding a root ConstraintLayout, a RecyclerView, a ShimmerFrameLayout
 * and a title text view in public final fields set once by the constructor; no fields are
 * observed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ShimmerListBinding3 extends ViewDataBinding {
   /**
    * Initialised with a literal at declaration, so DEFAULT_FLAG is a compile-time constant and
    * other classes inline its value 0.
    */
   public static final int DEFAULT_FLAG = 0;
   public final ConstraintLayout rootLayout;
   public final RecyclerView itemsList;
   public final ShimmerFrameLayout shimmerLayout;
   public final HPTextView titleText;

   public ShimmerListBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView itemsList, ShimmerFrameLayout shimmerLayout, HPTextView titleText) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.itemsList = itemsList;
      this.shimmerLayout = shimmerLayout;
      this.titleText = titleText;
   }
}
