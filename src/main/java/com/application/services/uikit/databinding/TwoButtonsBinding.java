package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ProgressButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the two_horizontal_buttons layout.
 */
public final class TwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnNegative;

  @NonNull
  public final SushiButton btnPositive;

  @NonNull
  public final ProgressButton rightButton;

  public TwoButtonsBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnNegative, @NonNull SushiButton btnPositive, @NonNull ProgressButton rightButton) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_horizontal_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btnNegative;
      SushiButton btnNegative = ViewBindings.findChildViewById(rootView, id_);
      if (btnNegative == null) {
        break missingId;
      }

      id_ = R.id.btnPositive;
      SushiButton btnPositive = ViewBindings.findChildViewById(rootView, id_);
      if (btnPositive == null) {
        break missingId;
      }

      id_ = R.id.rightButton;
      ProgressButton rightButton = ViewBindings.findChildViewById(rootView, id_);
      if (rightButton == null) {
        break missingId;
      }

      return new TwoButtonsBinding((LinearLayout) rootView, btnNegative, btnPositive, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
