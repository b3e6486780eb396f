package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A package card: top icon, title, subtitle, value type and the selected mark.
 */
public final class PackageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SushiIconTextView icTop;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvPackageValueType;

  @NonNull
  public final SushiIconTextView icSelectedPackage;

  public PackageSelectionBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull SushiIconTextView icTop, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvPackageValueType, @NonNull SushiIconTextView icSelectedPackage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icTop = icTop;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPackageValueType = tvPackageValueType;
    this.icSelectedPackage = icSelectedPackage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_package_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) l0.N(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icTop;
      SushiIconTextView icTop = (SushiIconTextView) l0.N(id, rootView);
      if (icTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPackageValueType;
      SushiTextView tvPackageValueType = (SushiTextView) l0.N(id, rootView);
      if (tvPackageValueType == null) {
        break missingId;
      }

      id = R.id.icSelectedPackage;
      SushiIconTextView icSelectedPackage = (SushiIconTextView) l0.N(id, rootView);
      if (icSelectedPackage == null) {
        break missingId;
      }

      return new PackageSelectionBinding((FrameLayout) rootView, cardView, icTop, tvTitle, tvSubtitle, tvPackageValueType, icSelectedPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
