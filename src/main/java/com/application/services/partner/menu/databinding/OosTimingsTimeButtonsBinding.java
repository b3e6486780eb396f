package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the oos_timings_time_buttons layout.
 */
public final class OosTimingsTimeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton startButton;

  @NonNull
  public final SushiButton endButton;

  public OosTimingsTimeButtonsBinding(@NonNull LinearLayout rootView, @NonNull SushiButton startButton, @NonNull SushiButton endButton) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosTimingsTimeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosTimingsTimeButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.oos_timings_time_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosTimingsTimeButtonsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.startButton;
      SushiButton startButton = ViewBindings.findChildViewById(rootView, id_);
      if (startButton == null) {
        break missingId;
      }

      id_ = R.id.endButton;
      SushiButton endButton = ViewBindings.findChildViewById(rootView, id_);
      if (endButton == null) {
        break missingId;
      }

      return new OosTimingsTimeButtonsBinding((LinearLayout) rootView, startButton, endButton);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
