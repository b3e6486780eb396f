package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One row of the approval tracking list (approval_tracking_card): the tag, title, the two subtitles
 * (date and timeout), the info text and two detail pairs, inside the padded container.
 */
public final class ApprovalTrackingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiTextView tvTag;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle1;

  @NonNull
  public final SushiTextView tvSubtitle2;

  @NonNull
  public final SushiTextView tvInfo;

  @NonNull
  public final SushiTextView tvDetailTitle1;

  @NonNull
  public final SushiTextView tvDetailValue1;

  @NonNull
  public final SushiTextView tvDetailTitle2;

  @NonNull
  public final SushiTextView tvDetailValue2;

  private ApprovalTrackingCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull SushiTextView tvTag, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle1, @NonNull SushiTextView tvSubtitle2, @NonNull SushiTextView tvInfo, @NonNull SushiTextView tvDetailTitle1, @NonNull SushiTextView tvDetailValue1, @NonNull SushiTextView tvDetailTitle2, @NonNull SushiTextView tvDetailValue2) {
    this.rootView = rootView;
    this.container = container;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvInfo = tvInfo;
    this.tvDetailTitle1 = tvDetailTitle1;
    this.tvDetailValue1 = tvDetailValue1;
    this.tvDetailTitle2 = tvDetailTitle2;
    this.tvDetailValue2 = tvDetailValue2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalTrackingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_tracking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalTrackingCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) l0.N(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvTag;
      SushiTextView tvTag = (SushiTextView) l0.N(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      SushiTextView tvSubtitle1 = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      SushiTextView tvSubtitle2 = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SushiTextView tvInfo = (SushiTextView) l0.N(id, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle1;
      SushiTextView tvDetailTitle1 = (SushiTextView) l0.N(id, rootView);
      if (tvDetailTitle1 == null) {
        break missingId;
      }

      id = R.id.tvDetailValue1;
      SushiTextView tvDetailValue1 = (SushiTextView) l0.N(id, rootView);
      if (tvDetailValue1 == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle2;
      SushiTextView tvDetailTitle2 = (SushiTextView) l0.N(id, rootView);
      if (tvDetailTitle2 == null) {
        break missingId;
      }

      id = R.id.tvDetailValue2;
      SushiTextView tvDetailValue2 = (SushiTextView) l0.N(id, rootView);
      if (tvDetailValue2 == null) {
        break missingId;
      }

      return new ApprovalTrackingCardBinding((FrameLayout) rootView, container, tvTag, tvTitle, tvSubtitle1, tvSubtitle2, tvInfo, tvDetailTitle1, tvDetailValue1, tvDetailTitle2, tvDetailValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
