package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One food-ready or kitchen-prep time card: title, the two order counts and the tip.
 */
public final class KptCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvPrimaryOrder;

  @NonNull
  public final SushiTextView tvPrimaryOrderCount;

  @NonNull
  public final SushiTextView tvSecondaryOrder;

  @NonNull
  public final SushiTextView tvSecondaryOrderCount;

  @NonNull
  public final View tipSeparator;

  @NonNull
  public final SushiTextView tvTipTitle;

  @NonNull
  public final SushiTextView tvTipSubtitle;

  public KptCardBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvPrimaryOrder, @NonNull SushiTextView tvPrimaryOrderCount, @NonNull SushiTextView tvSecondaryOrder, @NonNull SushiTextView tvSecondaryOrderCount, @NonNull View tipSeparator, @NonNull SushiTextView tvTipTitle, @NonNull SushiTextView tvTipSubtitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPrimaryOrder = tvPrimaryOrder;
    this.tvPrimaryOrderCount = tvPrimaryOrderCount;
    this.tvSecondaryOrder = tvSecondaryOrder;
    this.tvSecondaryOrderCount = tvSecondaryOrderCount;
    this.tipSeparator = tipSeparator;
    this.tvTipTitle = tvTipTitle;
    this.tvTipSubtitle = tvTipSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KptCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KptCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KptCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPrimaryOrder;
      SushiTextView tvPrimaryOrder = (SushiTextView) l0.N(id, rootView);
      if (tvPrimaryOrder == null) {
        break missingId;
      }

      id = R.id.tvPrimaryOrderCount;
      SushiTextView tvPrimaryOrderCount = (SushiTextView) l0.N(id, rootView);
      if (tvPrimaryOrderCount == null) {
        break missingId;
      }

      id = R.id.tvSecondaryOrder;
      SushiTextView tvSecondaryOrder = (SushiTextView) l0.N(id, rootView);
      if (tvSecondaryOrder == null) {
        break missingId;
      }

      id = R.id.tvSecondaryOrderCount;
      SushiTextView tvSecondaryOrderCount = (SushiTextView) l0.N(id, rootView);
      if (tvSecondaryOrderCount == null) {
        break missingId;
      }

      id = R.id.tipSeparator;
      View tipSeparator = l0.N(id, rootView);
      if (tipSeparator == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      SushiTextView tvTipTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTipSubtitle;
      SushiTextView tvTipSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvTipSubtitle == null) {
        break missingId;
      }

      return new KptCardBinding((LinearLayout) rootView, tvTitle, tvPrimaryOrder, tvPrimaryOrderCount, tvSecondaryOrder, tvSecondaryOrderCount, tipSeparator, tvTipTitle, tvTipSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
