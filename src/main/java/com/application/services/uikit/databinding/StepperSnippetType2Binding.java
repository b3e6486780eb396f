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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A stepper snippet row: its title and the stepper (minus, count, plus).
 */
public final class StepperSnippetType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final LayoutStepperType2Binding stepper;

  public StepperSnippetType2Binding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull LayoutStepperType2Binding stepper) {
    this.rootView = rootView;
    this.title = title;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperSnippetType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperSnippetType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stepper_snippet_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperSnippetType2Binding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.stepper;
      View stepperView = l0.N(id, rootView);
      if (stepperView == null) {
        break missingId;
      }
      LayoutStepperType2Binding stepper = LayoutStepperType2Binding.bind(stepperView);

      return new StepperSnippetType2Binding((LinearLayout) rootView, title, stepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
