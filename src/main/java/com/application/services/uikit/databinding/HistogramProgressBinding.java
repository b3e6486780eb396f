package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the histogram_progress layout.
 */
public final class HistogramProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final SushiTextView rightText;

  public HistogramProgressBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull LinearProgressIndicator progress, @NonNull SushiTextView rightText) {
    this.rootView = rootView;
    this.title = title;
    this.progress = progress;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistogramProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistogramProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.histogram_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistogramProgressBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id_);
      if (progress == null) {
        break missingId;
      }

      id_ = R.id.rightText;
      SushiTextView rightText = ViewBindings.findChildViewById(rootView, id_);
      if (rightText == null) {
        break missingId;
      }

      return new HistogramProgressBinding((LinearLayout) rootView, title, progress, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
