/*
 * Holds a single RecyclerView, set once by the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  // views
  @NonNull public final androidx.recyclerview.widget.RecyclerView listView;
  public static final int ROOT_ID;
  static {
    ROOT_ID = 0;
  }

  public RecyclerListBinding2(
      Object bindingComponent,
      View root,
      androidx.recyclerview.widget.RecyclerView listView) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.listView = listView;
  }
}
