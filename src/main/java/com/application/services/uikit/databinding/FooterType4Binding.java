package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ProgressButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View binding of footer_type4: a progress button and a plain button under a top separator (FooterDataType4).
 */
public final class FooterType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final ProgressButton button1;

  @NonNull
  public final SushiButton button2;

  private FooterType4Binding(@NonNull LinearLayout rootView, @NonNull View topSeparator, @NonNull ProgressButton button1, @NonNull SushiButton button2) {
    this.rootView = rootView;
    this.topSeparator = topSeparator;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterType4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topSeparator;
      View topSeparator = (View) l0.N(R.id.topSeparator, rootView);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.button1;
      ProgressButton button1 = (ProgressButton) l0.N(R.id.button1, rootView);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      SushiButton button2 = (SushiButton) l0.N(R.id.button2, rootView);
      if (button2 == null) {
        break missingId;
      }

      return new FooterType4Binding((LinearLayout) rootView, topSeparator, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
