package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZStepper;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A cart row: title, subtitle, quantity stepper and the item cost.
 */
public final class LayoutCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final ZStepper stepper;

  @NonNull
  public final SushiTextView itemCost;

  public LayoutCartItemBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull ZStepper stepper, @NonNull SushiTextView itemCost) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.stepper = stepper;
    this.itemCost = itemCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.stepper;
      ZStepper stepper = (ZStepper) l0.N(id, rootView);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.itemCost;
      SushiTextView itemCost = (SushiTextView) l0.N(id, rootView);
      if (itemCost == null) {
        break missingId;
      }

      return new LayoutCartItemBinding((ConstraintLayout) rootView, title, subtitle, stepper, itemCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
