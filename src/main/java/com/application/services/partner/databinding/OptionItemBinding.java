package com.application.services.partner.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of option_item: one date and time selector row, a heading and a picker button for
 * the date and the same for the time. The schedule-off sheet includes it twice, for the start and
 * for the end of the off period.
 */
public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView dateHeadingView;

  @NonNull
  public final SushiTextView timeHeadingView;

  @NonNull
  public final SushiButton tvDate;

  @NonNull
  public final SushiButton tvTime;

  private OptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiTextView dateHeadingView, @NonNull SushiTextView timeHeadingView,
      @NonNull SushiButton tvDate, @NonNull SushiButton tvTime) {
    this.rootView = rootView;
    this.dateHeadingView = dateHeadingView;
    this.timeHeadingView = timeHeadingView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be the ConstraintLayout of option_item; the exception names the first view that
   * is missing.
   */
  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateHeadingView;
      SushiTextView dateHeadingView = (SushiTextView) l0.N(id, rootView);
      if (dateHeadingView == null) {
        break missingId;
      }

      id = R.id.timeHeadingView;
      SushiTextView timeHeadingView = (SushiTextView) l0.N(id, rootView);
      if (timeHeadingView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      SushiButton tvDate = (SushiButton) l0.N(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SushiButton tvTime = (SushiButton) l0.N(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      return new OptionItemBinding((ConstraintLayout) rootView, dateHeadingView, timeHeadingView,
          tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
