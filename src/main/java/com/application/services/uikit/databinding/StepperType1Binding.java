package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of stepper_type1: a title and a counter (decrease icon, value, increase icon) (StepperSnippetType1VR).
 */
public final class StepperType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiIconTextView decrease;

  @NonNull
  public final SushiTextView time;

  @NonNull
  public final SushiIconTextView increase;

  private StepperType1Binding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView title, @NonNull SushiIconTextView decrease, @NonNull SushiTextView time, @NonNull SushiIconTextView increase) {
    this.rootView = rootView;
    this.title = title;
    this.decrease = decrease;
    this.time = time;
    this.increase = increase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.decrease;
      SushiIconTextView decrease = (SushiIconTextView) l0.N(R.id.decrease, rootView);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.time;
      SushiTextView time = (SushiTextView) l0.N(R.id.time, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.increase;
      SushiIconTextView increase = (SushiIconTextView) l0.N(R.id.increase, rootView);
      if (increase == null) {
        break missingId;
      }

      return new StepperType1Binding((ConstraintLayout) rootView, title, decrease, time, increase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
