package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;

/**
 * A week day button.
 */
public final class WeekDayButtonBinding implements ViewBinding {
  @NonNull
  private final ZButton rootView;

  public WeekDayButtonBinding(@NonNull ZButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_day_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayButtonBinding bind(@NonNull View rootView) {
    return new WeekDayButtonBinding((ZButton) rootView);
  }
}
