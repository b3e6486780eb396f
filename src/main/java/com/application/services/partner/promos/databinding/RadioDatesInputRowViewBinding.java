package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the radio_dates_input_row_view layout.
 */
public final class RadioDatesInputRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView recommendedTag;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SushiRadioButton radioButton;

  @NonNull
  public final SushiButton btnStartDate;

  @NonNull
  public final SushiButton btnEndDate;

  @NonNull
  public final View grpDates;

  public RadioDatesInputRowViewBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView recommendedTag, @NonNull View bottomDivider, @NonNull SushiRadioButton radioButton, @NonNull SushiButton btnStartDate, @NonNull SushiButton btnEndDate, @NonNull View grpDates) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.recommendedTag = recommendedTag;
    this.bottomDivider = bottomDivider;
    this.radioButton = radioButton;
    this.btnStartDate = btnStartDate;
    this.btnEndDate = btnEndDate;
    this.grpDates = grpDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioDatesInputRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioDatesInputRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_dates_input_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioDatesInputRowViewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.recommendedTag;
      SushiTextView recommendedTag = ViewBindings.findChildViewById(rootView, id_);
      if (recommendedTag == null) {
        break missingId;
      }

      id_ = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id_);
      if (bottomDivider == null) {
        break missingId;
      }

      id_ = R.id.radioButton;
      SushiRadioButton radioButton = ViewBindings.findChildViewById(rootView, id_);
      if (radioButton == null) {
        break missingId;
      }

      id_ = R.id.btnStartDate;
      SushiButton btnStartDate = ViewBindings.findChildViewById(rootView, id_);
      if (btnStartDate == null) {
        break missingId;
      }

      id_ = R.id.btnEndDate;
      SushiButton btnEndDate = ViewBindings.findChildViewById(rootView, id_);
      if (btnEndDate == null) {
        break missingId;
      }

      id_ = R.id.grpDates;
      View grpDates = ViewBindings.findChildViewById(rootView, id_);
      if (grpDates == null) {
        break missingId;
      }

      return new RadioDatesInputRowViewBinding((LinearLayout) rootView, tvTitle, tvSubtitle, recommendedTag, bottomDivider, radioButton, btnStartDate, btnEndDate, grpDates);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
