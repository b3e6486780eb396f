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
 * A timeline row: state icon between lines, title, subtitle, value and a divider.
 */
public final class TimelineItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final SushiIconTextView icState;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvValue;

  @NonNull
  public final View divider;

  public TimelineItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine, @NonNull SushiIconTextView icState, @NonNull View bottomLine, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvValue, @NonNull View divider) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.icState = icState;
    this.bottomLine = bottomLine;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.topLine;
      View topLine = l0.N(id, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.icState;
      SushiIconTextView icState = (SushiIconTextView) l0.N(id, rootView);
      if (icState == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = l0.N(id, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      SushiTextView tvValue = (SushiTextView) l0.N(id, rootView);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = l0.N(id, rootView);
      if (divider == null) {
        break missingId;
      }

      return new TimelineItemViewBinding((ConstraintLayout) rootView, topLine, icState, bottomLine, tvTitle, tvSubtitle, tvValue, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
