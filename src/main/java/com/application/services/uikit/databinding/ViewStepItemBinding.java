package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;

/**
 * One step of a horizontal stepper: top icon, the step circle between its two separators, and an image below.
 */
public final class ViewStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView topIcon;

  @NonNull
  public final ZSeparator leftSeparator;

  @NonNull
  public final ConstraintLayout icStateRootCl;

  @NonNull
  public final SushiTextView icState;

  @NonNull
  public final ZSeparator rightSeparator;

  @NonNull
  public final ImageView bottomIv;

  public ViewStepItemBinding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView topIcon, @NonNull ZSeparator leftSeparator, @NonNull ConstraintLayout icStateRootCl, @NonNull SushiTextView icState, @NonNull ZSeparator rightSeparator, @NonNull ImageView bottomIv) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.leftSeparator = leftSeparator;
    this.icStateRootCl = icStateRootCl;
    this.icState = icState;
    this.rightSeparator = rightSeparator;
    this.bottomIv = bottomIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.topIcon;
      SushiIconTextView topIcon = (SushiIconTextView) l0.N(id, rootView);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.leftSeparator;
      ZSeparator leftSeparator = (ZSeparator) l0.N(id, rootView);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.icStateRootCl;
      ConstraintLayout icStateRootCl = (ConstraintLayout) l0.N(id, rootView);
      if (icStateRootCl == null) {
        break missingId;
      }

      id = R.id.icState;
      SushiTextView icState = (SushiTextView) l0.N(id, rootView);
      if (icState == null) {
        break missingId;
      }

      id = R.id.rightSeparator;
      ZSeparator rightSeparator = (ZSeparator) l0.N(id, rootView);
      if (rightSeparator == null) {
        break missingId;
      }

      id = R.id.bottomIv;
      ImageView bottomIv = (ImageView) l0.N(id, rootView);
      if (bottomIv == null) {
        break missingId;
      }

      return new ViewStepItemBinding((LinearLayout) rootView, topIcon, leftSeparator, icStateRootCl, icState, rightSeparator, bottomIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
