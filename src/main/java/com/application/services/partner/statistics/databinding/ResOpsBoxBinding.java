package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One operations metric box: title, value and status icon.
 */
public final class ResOpsBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView valueText;

  @NonNull
  public final SushiIconTextView iconStatus;

  public ResOpsBoxBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView titleText, @NonNull SushiTextView valueText, @NonNull SushiIconTextView iconStatus) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconStatus = iconStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResOpsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResOpsBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_ops_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResOpsBoxBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.titleText;
      SushiTextView titleText = (SushiTextView) l0.N(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      SushiTextView valueText = (SushiTextView) l0.N(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      SushiIconTextView iconStatus = (SushiIconTextView) l0.N(id, rootView);
      if (iconStatus == null) {
        break missingId;
      }

      return new ResOpsBoxBinding((LinearLayout) rootView, titleText, valueText, iconStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
