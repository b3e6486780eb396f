/*
 * Keeps the views of a bill summary popup in final fields for callers to use directly: an image,
 * the root layout, a RecyclerView and two icon texts.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class BillSummaryBase extends ViewDataBinding {
  public final HPIconTextView accessory;
  
  public final HPImageView image;
  
  public final ConstraintLayout itemMain;
  
  public final RecyclerView journeyList;
  
  public final HPIconTextView plusIcon;
  
  public BillSummaryBase(Object paramObject, View paramView, HPImageView paramHPImageView, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2) {
    // Zero observable fields, so nothing here starts a rebind. Fields are stored in argument
    // order: image, layout, list, then the two icon texts.
    super(paramObject, paramView, 0);
    this.image = paramHPImageView;
    this.itemMain = paramConstraintLayout;
    this.journeyList = paramRecyclerView;
    this.accessory = paramHPIconTextView1;
    this.plusIcon = paramHPIconTextView2;
  }

  /**
   * Inflates popup_hp_payment_details (bound by BillSummaryBinding) with the default binding
   * component.
   */
  public static BillSummaryBase inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal's generic return type lets the result come back as BillSummaryBase without a
    // cast. It attaches the view to root only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.popup_hp_payment_details, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
