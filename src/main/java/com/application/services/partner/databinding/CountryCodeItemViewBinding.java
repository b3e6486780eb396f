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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A country row: flag, name and ISD code.
 */
public final class CountryCodeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final SushiTextView tvCountryName;

  @NonNull
  public final SushiTextView tvCountryIsd;

  public CountryCodeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountryFlag, @NonNull SushiTextView tvCountryName, @NonNull SushiTextView tvCountryIsd) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvCountryIsd = tvCountryIsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = (ImageView) l0.N(id, rootView);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      SushiTextView tvCountryName = (SushiTextView) l0.N(id, rootView);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryIsd;
      SushiTextView tvCountryIsd = (SushiTextView) l0.N(id, rootView);
      if (tvCountryIsd == null) {
        break missingId;
      }

      return new CountryCodeItemViewBinding((ConstraintLayout) rootView, ivCountryFlag, tvCountryName, tvCountryIsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
