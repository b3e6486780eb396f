package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of item_view_switch_outlet: one outlet card of the outlet selector (image, title, description, info text and the forward arrow).
 */
public final class ItemViewSwitchOutletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOutlet;

  @NonNull
  public final SushiTextView tvCardTitle;

  @NonNull
  public final SushiTextView tvCardDesc;

  @NonNull
  public final SushiTextView tvInfoText;

  @NonNull
  public final SushiIconTextView ivForwardArrow;

  private ItemViewSwitchOutletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOutlet, @NonNull SushiTextView tvCardTitle, @NonNull SushiTextView tvCardDesc, @NonNull SushiTextView tvInfoText, @NonNull SushiIconTextView ivForwardArrow) {
    this.rootView = rootView;
    this.imgOutlet = imgOutlet;
    this.tvCardTitle = tvCardTitle;
    this.tvCardDesc = tvCardDesc;
    this.tvInfoText = tvInfoText;
    this.ivForwardArrow = ivForwardArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSwitchOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSwitchOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_switch_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSwitchOutletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgOutlet;
      ImageView imgOutlet = (ImageView) l0.N(R.id.imgOutlet, rootView);
      if (imgOutlet == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      SushiTextView tvCardTitle = (SushiTextView) l0.N(R.id.tvCardTitle, rootView);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      SushiTextView tvCardDesc = (SushiTextView) l0.N(R.id.tvCardDesc, rootView);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      SushiTextView tvInfoText = (SushiTextView) l0.N(R.id.tvInfoText, rootView);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.ivForwardArrow;
      SushiIconTextView ivForwardArrow = (SushiIconTextView) l0.N(R.id.ivForwardArrow, rootView);
      if (ivForwardArrow == null) {
        break missingId;
      }

      return new ItemViewSwitchOutletBinding((ConstraintLayout) rootView, imgOutlet, tvCardTitle, tvCardDesc, tvInfoText, ivForwardArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
