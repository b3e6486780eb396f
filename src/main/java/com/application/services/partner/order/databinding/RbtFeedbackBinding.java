/*
 * Binds a form rooted at a ConstraintLayout that has a submit ZButton, a title, add and reduce
 * step texts and a time value. bind checks nine ids in order, throws at the first one whose l0.N
 * result is null, and builds the binding only after all nine pass. The constructor keeps the root
 * and five child views. getTvTakeTimingValue exposes tvTime under a second name.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RbtFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id R.id.btnRBTFeedbackSubmit, whose capitalisation differs from this field's name,
   * so a search for the field name will not find the id.
   */
  @NonNull
  public final ZButton btnRbtFeedbackSubmit;

  @NonNull
  public final SushiTextView tvPrepTitle;

  @NonNull
  public final TextView tvStepAdd;

  @NonNull
  public final TextView tvStepReduce;

  @NonNull
  public final TextView tvTime;

  public RbtFeedbackBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ZButton btnRbtFeedbackSubmit, @NonNull final SushiTextView tvPrepTitle,
      @NonNull final TextView tvStepAdd, @NonNull final TextView tvStepReduce,
      @NonNull final TextView tvTime) {
    this.rootLayout = rootView;
    this.btnRbtFeedbackSubmit = btnRbtFeedbackSubmit;
    this.tvPrepTitle = tvPrepTitle;
    this.tvStepAdd = tvStepAdd;
    this.tvStepReduce = tvStepReduce;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** The prep time value ({@link #tvTime}), under the name the new order tour reads. */
  @NonNull
  public TextView getTvTakeTimingValue() {
    // Returns the tvTime object itself rather than a separate view, so a change made through
    // either name shows through both.
    return tvTime;
  }

  @NonNull
  public static RbtFeedbackBinding bind(@NonNull final View rootView) {
    // Holds the id being checked, so after a break the message can name it.
    int id;
    missingId: {
      id = R.id.btnRBTFeedbackSubmit;
      final ZButton btnRbtFeedbackSubmit = (ZButton) l0.N(id, rootView);
      if (btnRbtFeedbackSubmit == null) {
        break missingId;
      }

      // divider1, divider2, outline and tvRushModeMsg must also resolve even though the
      // constructor does not take them; bind throws if any of them is null.
      id = R.id.divider1;
      final View divider1 = l0.N(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      final View divider2 = l0.N(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.outline;
      final View outline = l0.N(id, rootView);
      if (outline == null) {
        break missingId;
      }

      id = R.id.tvPrepTitle;
      final SushiTextView tvPrepTitle = (SushiTextView) l0.N(id, rootView);
      if (tvPrepTitle == null) {
        break missingId;
      }

      id = R.id.tvRushModeMsg;
      final SushiTextView tvRushModeMsg = (SushiTextView) l0.N(id, rootView);
      if (tvRushModeMsg == null) {
        break missingId;
      }

      id = R.id.tvStepAdd;
      final TextView tvStepAdd = (TextView) l0.N(id, rootView);
      if (tvStepAdd == null) {
        break missingId;
      }

      id = R.id.tvStepReduce;
      final TextView tvStepReduce = (TextView) l0.N(id, rootView);
      if (tvStepReduce == null) {
        break missingId;
      }

      id = R.id.tvTime;
      final TextView tvTime = (TextView) l0.N(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all nine checks passed; casting rootView to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new RbtFeedbackBinding((ConstraintLayout) rootView, btnRbtFeedbackSubmit, tvPrepTitle,
          tvStepAdd, tvStepReduce, tvTime);
    }
    // For example, if outline came back null, id still holds R.id.outline and the message ends
    // with its resource name; the checks after it never run.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
