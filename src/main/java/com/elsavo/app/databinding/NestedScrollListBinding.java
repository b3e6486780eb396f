/*
 * Holds final references to a NestedScrollView, a RecyclerView and a footer icon, set once by the
 * constructor. Zero is passed to ViewDataBinding as the local field count, so no observer slots
 * are kept.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class NestedScrollListBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HPIconTextView footerIcon;

  static {
    // Assigning here instead of at the declaration keeps the field out of compile-time constant
    // inlining.
    DEFAULT_VALUE = 0;
  }

  public NestedScrollListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      NestedScrollView scrollView, RecyclerView listView,
      HPIconTextView footerIcon) {
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
    this.listView = listView;
    this.footerIcon = footerIcon;
  }
}
