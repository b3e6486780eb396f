package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class BottomSheetTptPopupBinding extends ViewDataBinding {
  public final MaterialButton addButton;
  
  public final HPIconTextView addIcon;
  
  public final HPImageView arrowButton;
  
  public final ConstraintLayout itemMain;
  
  public final MaterialCardView layoutSubHeader;
  
  public final HPIconTextView leftIcon;
  
  public final HPImageView rightButton;
  
  public final HPIconTextView rightIcon;
  
  public final RecyclerView tptList;
  
  /**
   * Same-typed arguments are told apart only by position. The first HPImageView is arrowButton and
   * the second is rightButton. Of the three HPIconTextViews, the first two are leftIcon and
   * rightIcon, and the last is addIcon.
   */
  public BottomSheetTptPopupBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, HPImageView paramHPImageView1, MaterialCardView paramMaterialCardView, RecyclerView paramRecyclerView, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2, HPImageView paramHPImageView2, MaterialButton paramMaterialButton, HPIconTextView paramHPIconTextView3) {
    // Zero local fields, so no fields are tracked for change.
    super(paramObject, paramView, 0);
    this.itemMain = paramConstraintLayout;
    this.arrowButton = paramHPImageView1;
    this.layoutSubHeader = paramMaterialCardView;
    this.tptList = paramRecyclerView;
    this.leftIcon = paramHPIconTextView1;
    this.rightIcon = paramHPIconTextView2;
    this.rightButton = paramHPImageView2;
    this.addButton = paramMaterialButton;
    this.addIcon = paramHPIconTextView3;
  }

    /**
     * Inflates bottom_sheet_tpt_popup and binds it with the default binding component.
     */
    public static BottomSheetTptPopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_tpt_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headingHitv view. */
    public HPIconTextView getHeadingHitv() {
        return leftIcon;
    }

    /** The helpHitv view. */
    public HPIconTextView getHelpHitv() {
        return rightIcon;
    }

    // The TPT sheet's names for the views of this layout.

    /** The root layout. */
    public ConstraintLayout getContainer() {
        return itemMain;
    }

    /** data_mcv, the card that holds the items list. */
    public MaterialCardView getItemsContainer() {
        return layoutSubHeader;
    }

    /** data_rv. */
    public RecyclerView getRecyclerView() {
        return tptList;
    }

    /** primary_cta_mb. */
    public MaterialButton getPrimaryButton() {
        return addButton;
    }

    /** cross_hiv, the sheet's close button. */
    public HPImageView getSecondaryButton() {
        return arrowButton;
    }

    /** icon_hiv, the nudge image. */
    public HPImageView getNudgeImage() {
        return rightButton;
    }

    /** tpt_heading_hitv, the summary's subtitle. */
    public HPIconTextView getSubTitleText() {
        return addIcon;
    }
}
