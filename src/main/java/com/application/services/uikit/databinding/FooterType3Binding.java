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
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View binding of footer_type3: two buttons side by side under a top separator (FooterDataType3).
 */
public final class FooterType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final SushiButton button1;

  @NonNull
  public final SushiButton button2;

  private FooterType3Binding(@NonNull LinearLayout rootView, @NonNull View topSeparator, @NonNull SushiButton button1, @NonNull SushiButton button2) {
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
  public static FooterType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterType3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topSeparator;
      View topSeparator = (View) l0.N(R.id.topSeparator, rootView);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.button1;
      SushiButton button1 = (SushiButton) l0.N(R.id.button1, rootView);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      SushiButton button2 = (SushiButton) l0.N(R.id.button2, rootView);
      if (button2 == null) {
        break missingId;
      }

      return new FooterType3Binding((LinearLayout) rootView, topSeparator, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
