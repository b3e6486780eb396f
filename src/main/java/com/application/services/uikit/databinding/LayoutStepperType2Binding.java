package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A stepper: minus, count and plus.
 */
public final class LayoutStepperType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView decrement;

  @NonNull
  public final SushiTextView count;

  @NonNull
  public final SushiIconTextView increment;

  public LayoutStepperType2Binding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView decrement, @NonNull SushiTextView count, @NonNull SushiIconTextView increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.count = count;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepperType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepperType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stepper_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepperType2Binding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.decrement;
      SushiIconTextView decrement = (SushiIconTextView) l0.N(id, rootView);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.count;
      SushiTextView count = (SushiTextView) l0.N(id, rootView);
      if (count == null) {
        break missingId;
      }

      id = R.id.increment;
      SushiIconTextView increment = (SushiIconTextView) l0.N(id, rootView);
      if (increment == null) {
        break missingId;
      }

      return new LayoutStepperType2Binding((LinearLayout) rootView, decrement, count, increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
