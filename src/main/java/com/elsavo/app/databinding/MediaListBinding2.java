package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list with a header, a footer and two media views; every view must be
 * non-null.
 */
public abstract class MediaListBinding2 extends ViewDataBinding {
  // views
  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
  @NonNull public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
  @NonNull public final com.elsavo.app.hpuikit.organism.HPMediaView leftMedia;
  @NonNull public final androidx.recyclerview.widget.RecyclerView listView;
  @NonNull public final com.elsavo.app.hpuikit.organism.HPMediaView rightMedia;
  /**
   * Always 0 here.
   */
  public static final int ROOT_ID;
  static {
    ROOT_ID = 0;
  }

  /**
   * Subclasses pass views in this parameter order, with headerLayout first and rootLayout second.
   */
  public MediaListBinding2(
      Object bindingComponent,
      View root,
      androidx.appcompat.widget.LinearLayoutCompat headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.LinearLayoutCompat footerLayout,
      com.elsavo.app.hpuikit.atom.HPIconTextView titleText,
      com.elsavo.app.hpuikit.organism.HPMediaView leftMedia,
      androidx.recyclerview.widget.RecyclerView listView,
      com.elsavo.app.hpuikit.organism.HPMediaView rightMedia) {
    // The 0 means there are no observable fields to watch.
    super(bindingComponent, root, 0);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.leftMedia = leftMedia;
    this.listView = listView;
    this.rightMedia = rightMedia;
  }
}
