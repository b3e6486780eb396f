/*
 * Holds four views of a list item as final fields: the root layout, a RecyclerView, an icon text
 * and an image.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ImageListBinding3 extends ViewDataBinding {
  public final HPImageView image;
  
  public final ConstraintLayout itemMain;
  
  public final HPIconTextView journeyIcon;
  
  public final RecyclerView journeyList;
  
  public ImageListBinding3(View paramView, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView, HPIconTextView paramHPIconTextView, HPImageView paramHPImageView, Object paramObject) {
    // Arguments come as layout, list, icon and image, with the component last. The four view types
    // differ, so a call in the wrong order fails to compile.
    super(paramObject, paramView, 0);
    this.image = paramHPImageView;
    this.journeyIcon = paramHPIconTextView;
    this.journeyList = paramRecyclerView;
    this.itemMain = paramConstraintLayout;
  }
}
