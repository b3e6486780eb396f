package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One step of the stepper (view_vertical_step_item): the state icon between its two connector
 * lines, and the step title under it.
 */
public final class VerticalStepItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View startLine;

  @NonNull
  public final SushiTextView icState;

  @NonNull
  public final View endLine;

  @NonNull
  public final SushiTextView tvTitle;

  public VerticalStepItemBinding(@NonNull ConstraintLayout rootView, @NonNull View startLine,
      @NonNull SushiTextView icState, @NonNull View endLine, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.startLine = startLine;
    this.icState = icState;
    this.endLine = endLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vertical_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalStepItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.startLine;
      View startLine = l0.N(R.id.startLine, rootView);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.icState;
      SushiTextView icState = (SushiTextView) l0.N(R.id.icState, rootView);
      if (icState == null) {
        break missingId;
      }

      id = R.id.endLine;
      View endLine = l0.N(R.id.endLine, rootView);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new VerticalStepItemBinding((ConstraintLayout) rootView, startLine, icState, endLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
