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
 * A large stepper card with titles around it.
 */
public final class LayoutLargeStepperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  @NonNull
  public final MaterialCardView cardStepper;

  @NonNull
  public final SushiIconTextView decrementIcon;

  @NonNull
  public final View decrementSeparator;

  @NonNull
  public final SushiTextView displayText;

  @NonNull
  public final View incrementSeparator;

  @NonNull
  public final SushiIconTextView incrementIcon;

  @NonNull
  public final SushiTextView tvBottomTitle;

  public LayoutLargeStepperBinding(@NonNull FrameLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubTitle, @NonNull MaterialCardView cardStepper, @NonNull SushiIconTextView decrementIcon, @NonNull View decrementSeparator, @NonNull SushiTextView displayText, @NonNull View incrementSeparator, @NonNull SushiIconTextView incrementIcon, @NonNull SushiTextView tvBottomTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.cardStepper = cardStepper;
    this.decrementIcon = decrementIcon;
    this.decrementSeparator = decrementSeparator;
    this.displayText = displayText;
    this.incrementSeparator = incrementSeparator;
    this.incrementIcon = incrementIcon;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLargeStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLargeStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_large_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLargeStepperBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SushiTextView tvSubTitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.cardStepper;
      MaterialCardView cardStepper = (MaterialCardView) l0.N(id, rootView);
      if (cardStepper == null) {
        break missingId;
      }

      id = R.id.decrementIcon;
      SushiIconTextView decrementIcon = (SushiIconTextView) l0.N(id, rootView);
      if (decrementIcon == null) {
        break missingId;
      }

      id = R.id.decrementSeparator;
      View decrementSeparator = l0.N(id, rootView);
      if (decrementSeparator == null) {
        break missingId;
      }

      id = R.id.displayText;
      SushiTextView displayText = (SushiTextView) l0.N(id, rootView);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.incrementSeparator;
      View incrementSeparator = l0.N(id, rootView);
      if (incrementSeparator == null) {
        break missingId;
      }

      id = R.id.incrementIcon;
      SushiIconTextView incrementIcon = (SushiIconTextView) l0.N(id, rootView);
      if (incrementIcon == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      SushiTextView tvBottomTitle = (SushiTextView) l0.N(id, rootView);
      if (tvBottomTitle == null) {
        break missingId;
      }

      return new LayoutLargeStepperBinding((FrameLayout) rootView, tvTitle, tvSubTitle, cardStepper, decrementIcon, decrementSeparator, displayText, incrementSeparator, incrementIcon, tvBottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
