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
 * The food order accuracy box: title and the correct, incorrect and missed rows (subtitle, value, status icon).
 */
public final class ResOpsRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitleRec;

  @NonNull
  public final SushiTextView tvSubtitleCorrect;

  @NonNull
  public final SushiTextView tvValueCorrect;

  @NonNull
  public final SushiIconTextView statusCorrect;

  @NonNull
  public final SushiTextView tvSubtitleIncorrect;

  @NonNull
  public final SushiTextView tvValueIncorrect;

  @NonNull
  public final SushiIconTextView statusIncorrect;

  @NonNull
  public final SushiTextView tvSubtitleMissed;

  @NonNull
  public final SushiTextView tvValueMissed;

  @NonNull
  public final SushiIconTextView statusMissed;

  public ResOpsRectangleBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitleRec, @NonNull SushiTextView tvSubtitleCorrect, @NonNull SushiTextView tvValueCorrect, @NonNull SushiIconTextView statusCorrect, @NonNull SushiTextView tvSubtitleIncorrect, @NonNull SushiTextView tvValueIncorrect, @NonNull SushiIconTextView statusIncorrect, @NonNull SushiTextView tvSubtitleMissed, @NonNull SushiTextView tvValueMissed, @NonNull SushiIconTextView statusMissed) {
    this.rootView = rootView;
    this.tvTitleRec = tvTitleRec;
    this.tvSubtitleCorrect = tvSubtitleCorrect;
    this.tvValueCorrect = tvValueCorrect;
    this.statusCorrect = statusCorrect;
    this.tvSubtitleIncorrect = tvSubtitleIncorrect;
    this.tvValueIncorrect = tvValueIncorrect;
    this.statusIncorrect = statusIncorrect;
    this.tvSubtitleMissed = tvSubtitleMissed;
    this.tvValueMissed = tvValueMissed;
    this.statusMissed = statusMissed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResOpsRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResOpsRectangleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_ops_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResOpsRectangleBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvTitleRec;
      SushiTextView tvTitleRec = (SushiTextView) l0.N(id, rootView);
      if (tvTitleRec == null) {
        break missingId;
      }

      id = R.id.tvSubtitleCorrect;
      SushiTextView tvSubtitleCorrect = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitleCorrect == null) {
        break missingId;
      }

      id = R.id.tvValueCorrect;
      SushiTextView tvValueCorrect = (SushiTextView) l0.N(id, rootView);
      if (tvValueCorrect == null) {
        break missingId;
      }

      id = R.id.statusCorrect;
      SushiIconTextView statusCorrect = (SushiIconTextView) l0.N(id, rootView);
      if (statusCorrect == null) {
        break missingId;
      }

      id = R.id.tvSubtitleIncorrect;
      SushiTextView tvSubtitleIncorrect = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitleIncorrect == null) {
        break missingId;
      }

      id = R.id.tvValueIncorrect;
      SushiTextView tvValueIncorrect = (SushiTextView) l0.N(id, rootView);
      if (tvValueIncorrect == null) {
        break missingId;
      }

      id = R.id.statusIncorrect;
      SushiIconTextView statusIncorrect = (SushiIconTextView) l0.N(id, rootView);
      if (statusIncorrect == null) {
        break missingId;
      }

      id = R.id.tvSubtitleMissed;
      SushiTextView tvSubtitleMissed = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitleMissed == null) {
        break missingId;
      }

      id = R.id.tvValueMissed;
      SushiTextView tvValueMissed = (SushiTextView) l0.N(id, rootView);
      if (tvValueMissed == null) {
        break missingId;
      }

      id = R.id.statusMissed;
      SushiIconTextView statusMissed = (SushiIconTextView) l0.N(id, rootView);
      if (statusMissed == null) {
        break missingId;
      }

      return new ResOpsRectangleBinding((LinearLayout) rootView, tvTitleRec, tvSubtitleCorrect, tvValueCorrect, statusCorrect, tvSubtitleIncorrect, tvValueIncorrect, statusIncorrect, tvSubtitleMissed, tvValueMissed, statusMissed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
