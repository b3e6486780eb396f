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
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * A step of a timeline: state icon between its top and bottom lines, left and right titles and a right tag.
 */
public final class StepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final SushiIconTextView icState;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SushiTextView tvStepLeftTitle;

  @NonNull
  public final SushiTextView tvStepRightTitle;

  @NonNull
  public final SushiTag rightTagView;

  public StepViewBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine, @NonNull SushiIconTextView icState, @NonNull View bottomLine, @NonNull SushiTextView tvStepLeftTitle, @NonNull SushiTextView tvStepRightTitle, @NonNull SushiTag rightTagView) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.icState = icState;
    this.bottomLine = bottomLine;
    this.tvStepLeftTitle = tvStepLeftTitle;
    this.tvStepRightTitle = tvStepRightTitle;
    this.rightTagView = rightTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepViewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.topLine;
      View topLine = l0.N(id, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.icState;
      SushiIconTextView icState = (SushiIconTextView) l0.N(id, rootView);
      if (icState == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = l0.N(id, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvStepLeftTitle;
      SushiTextView tvStepLeftTitle = (SushiTextView) l0.N(id, rootView);
      if (tvStepLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvStepRightTitle;
      SushiTextView tvStepRightTitle = (SushiTextView) l0.N(id, rootView);
      if (tvStepRightTitle == null) {
        break missingId;
      }

      id = R.id.rightTagView;
      SushiTag rightTagView = (SushiTag) l0.N(id, rootView);
      if (rightTagView == null) {
        break missingId;
      }

      return new StepViewBinding((ConstraintLayout) rootView, topLine, icState, bottomLine, tvStepLeftTitle, tvStepRightTitle, rightTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
