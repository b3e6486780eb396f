package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class FragmentItemsListingScheduleBinding extends ViewDataBinding {
  public final MaterialButton actionButton;
  
  public final HPIconTextView check;
  
  public final ConstraintLayout itemMain;
  
  public final HPMediaView mediaView;
  
  public final HPIconTextView subTitle;
  
  public final RecyclerView tagList;
  
  /**
   * The first HPIconTextView becomes check and the second subTitle; because they share a type,
   * swapping them compiles without error.
   */
  public FragmentItemsListingScheduleBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, MaterialButton paramMaterialButton, HPIconTextView paramHPIconTextView1, HPMediaView paramHPMediaView, HPIconTextView paramHPIconTextView2, RecyclerView paramRecyclerView) {
    // Zero local fields are registered for observation.
    super(paramObject, paramView, 0);
    this.itemMain = paramConstraintLayout;
    this.actionButton = paramMaterialButton;
    this.check = paramHPIconTextView1;
    this.mediaView = paramHPMediaView;
    this.subTitle = paramHPIconTextView2;
    this.tagList = paramRecyclerView;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The emptyStateHeadingHitv view. */
    public HPIconTextView getEmptyStateHeadingHitv() {
        return check;
    }

    /** The emptyStateHpmv view. */
    public HPMediaView getEmptyStateHpmv() {
        return mediaView;
    }

    /** The emptyStateSubHeadingHitv view. */
    public HPIconTextView getEmptyStateSubHeadingHitv() {
        return subTitle;
    }

    // The items listing names these views by their roles.

    /** The items_rv view. */
    public RecyclerView getItemsList() {
        return tagList;
    }

    /** The empty_state_cl view. */
    public ConstraintLayout getEmptyStateLayout() {
        return itemMain;
    }

    /** The empty_state_cta_mb view. */
    public MaterialButton getCtaButton() {
        return actionButton;
    }
}
