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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the create_first_promo layout.
 */
public final class CreateFirstPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton viewHereButton;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final ImageView imgCreateFirstPromo;

  public CreateFirstPromoBinding(@NonNull LinearLayout rootView, @NonNull SushiButton viewHereButton, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull ImageView imgCreateFirstPromo) {
    this.rootView = rootView;
    this.viewHereButton = viewHereButton;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.imgCreateFirstPromo = imgCreateFirstPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFirstPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFirstPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_first_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFirstPromoBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.viewHereButton;
      SushiButton viewHereButton = ViewBindings.findChildViewById(rootView, id_);
      if (viewHereButton == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.imgCreateFirstPromo;
      ImageView imgCreateFirstPromo = ViewBindings.findChildViewById(rootView, id_);
      if (imgCreateFirstPromo == null) {
        break missingId;
      }

      return new CreateFirstPromoBinding((LinearLayout) rootView, viewHereButton, tvTitle, tvSubtitle, imgCreateFirstPromo);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
