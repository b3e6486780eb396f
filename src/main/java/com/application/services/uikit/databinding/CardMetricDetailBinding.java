package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.CircularArcProgressView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A metric detail card: tag, close, texts, score arc, add-info button and a footer carousel.
 */
public final class CardMetricDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewMetricDetail;

  @NonNull
  public final SushiTextView tvTag;

  @NonNull
  public final SushiTextView tvCross;

  @NonNull
  public final SushiTextView topMessage;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvTakeAction;

  @NonNull
  public final SushiButton btnAddInfo;

  @NonNull
  public final CircularArcProgressView menuScoreProgressView;

  @NonNull
  public final AutoScrollableRecyclerView rvCardMetricFooter;

  @NonNull
  public final View bottomSeparator;

  public CardMetricDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardViewMetricDetail, @NonNull SushiTextView tvTag, @NonNull SushiTextView tvCross, @NonNull SushiTextView topMessage, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvTakeAction, @NonNull SushiButton btnAddInfo, @NonNull CircularArcProgressView menuScoreProgressView, @NonNull AutoScrollableRecyclerView rvCardMetricFooter, @NonNull View bottomSeparator) {
    this.rootView = rootView;
    this.cardViewMetricDetail = cardViewMetricDetail;
    this.tvTag = tvTag;
    this.tvCross = tvCross;
    this.topMessage = topMessage;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTakeAction = tvTakeAction;
    this.btnAddInfo = btnAddInfo;
    this.menuScoreProgressView = menuScoreProgressView;
    this.rvCardMetricFooter = rvCardMetricFooter;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMetricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMetricDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_metric_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMetricDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.cardViewMetricDetail;
      MaterialCardView cardViewMetricDetail = (MaterialCardView) l0.N(id, rootView);
      if (cardViewMetricDetail == null) {
        break missingId;
      }

      id = R.id.tvTag;
      SushiTextView tvTag = (SushiTextView) l0.N(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvCross;
      SushiTextView tvCross = (SushiTextView) l0.N(id, rootView);
      if (tvCross == null) {
        break missingId;
      }

      id = R.id.topMessage;
      SushiTextView topMessage = (SushiTextView) l0.N(id, rootView);
      if (topMessage == null) {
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

      id = R.id.tvTakeAction;
      SushiTextView tvTakeAction = (SushiTextView) l0.N(id, rootView);
      if (tvTakeAction == null) {
        break missingId;
      }

      id = R.id.btnAddInfo;
      SushiButton btnAddInfo = (SushiButton) l0.N(id, rootView);
      if (btnAddInfo == null) {
        break missingId;
      }

      id = R.id.menuScoreProgressView;
      CircularArcProgressView menuScoreProgressView = (CircularArcProgressView) l0.N(id, rootView);
      if (menuScoreProgressView == null) {
        break missingId;
      }

      id = R.id.rvCardMetricFooter;
      AutoScrollableRecyclerView rvCardMetricFooter = (AutoScrollableRecyclerView) l0.N(id, rootView);
      if (rvCardMetricFooter == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = l0.N(id, rootView);
      if (bottomSeparator == null) {
        break missingId;
      }

      return new CardMetricDetailBinding((ConstraintLayout) rootView, cardViewMetricDetail, tvTag, tvCross, topMessage, tvTitle, tvSubtitle, tvTakeAction, btnAddInfo, menuScoreProgressView, rvCardMetricFooter, bottomSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
