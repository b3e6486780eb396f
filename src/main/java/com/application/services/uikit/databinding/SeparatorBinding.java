package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A title and subtitle with a start icon, a right title, and a separator line between title and right title.
 */
public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView startIconTv;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final SushiTextView tvRightTitle;

  public SeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView startIconTv, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubTitle, @NonNull View separator, @NonNull SushiTextView tvRightTitle) {
    this.rootView = rootView;
    this.startIconTv = startIconTv;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.separator = separator;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_subtitle_right_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.startIconTv;
      SushiIconTextView startIconTv = (SushiIconTextView) l0.N(id, rootView);
      if (startIconTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SushiTextView tvSubTitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = l0.N(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      SushiTextView tvRightTitle = (SushiTextView) l0.N(id, rootView);
      if (tvRightTitle == null) {
        break missingId;
      }

      return new SeparatorBinding((ConstraintLayout) rootView, startIconTv, tvTitle, tvSubTitle, separator, tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
