package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

/**
 * View references of the promo_intro_header_item layout.
 */
public final class PromoIntroHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bckImage;

  public PromoIntroHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bckImage) {
    this.rootView = rootView;
    this.bckImage = bckImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoIntroHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoIntroHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_intro_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoIntroHeaderItemBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.bckImage;
      ImageView bckImage = ViewBindings.findChildViewById(rootView, id_);
      if (bckImage == null) {
        break missingId;
      }

      return new PromoIntroHeaderItemBinding((LinearLayout) rootView, bckImage);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
