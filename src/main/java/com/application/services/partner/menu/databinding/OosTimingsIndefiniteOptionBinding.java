package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the oos_timings_indefinite_option layout.
 */
public final class OosTimingsIndefiniteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final FrameLayout optionView;

  public OosTimingsIndefiniteOptionBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView titleText, @NonNull FrameLayout optionView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.optionView = optionView;
  }

  /** The option's row, shown when the server offers an indefinite slot. */
  @NonNull
  public LinearLayout getLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosTimingsIndefiniteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosTimingsIndefiniteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.oos_timings_indefinite_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosTimingsIndefiniteOptionBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.titleText;
      SushiTextView titleText = ViewBindings.findChildViewById(rootView, id_);
      if (titleText == null) {
        break missingId;
      }

      id_ = R.id.optionView;
      FrameLayout optionView = ViewBindings.findChildViewById(rootView, id_);
      if (optionView == null) {
        break missingId;
      }

      return new OosTimingsIndefiniteOptionBinding((LinearLayout) rootView, titleText, optionView);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
