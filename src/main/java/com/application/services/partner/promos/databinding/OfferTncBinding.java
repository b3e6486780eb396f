package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * View references of the layout_offer_tnc layout.
 */
public final class OfferTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiCheckBox checkBox;

  /** The terms description beside the checkbox, set by {@link #bind(View)}. */
  @Nullable
  public TextView text;

  public OfferTncBinding(@NonNull LinearLayout rootView, @NonNull SushiCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferTncBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.checkBox;
      SushiCheckBox checkBox = ViewBindings.findChildViewById(rootView, id_);
      if (checkBox == null) {
        break missingId;
      }

      OfferTncBinding binding = new OfferTncBinding((LinearLayout) rootView, checkBox);
      binding.text = ViewBindings.findChildViewById(rootView, R.id.text);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
