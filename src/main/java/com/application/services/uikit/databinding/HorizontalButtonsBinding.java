package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * Two buttons side by side.
 */
public final class HorizontalButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiButton button1;

  @NonNull
  public final SushiButton button2;

  public HorizontalButtonsBinding(@NonNull FrameLayout rootView, @NonNull SushiButton button1, @NonNull SushiButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.button1;
      SushiButton button1 = (SushiButton) l0.N(id, rootView);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      SushiButton button2 = (SushiButton) l0.N(id, rootView);
      if (button2 == null) {
        break missingId;
      }

      return new HorizontalButtonsBinding((FrameLayout) rootView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
