package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of two_text_icon: a start icon or loader, a title with a subtitle, and an end title with an end icon (TwoTextIconVR).
 */
public final class TwoTextIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvStartIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvEndTitle;

  @NonNull
  public final SushiIconTextView tvEndIcon;

  private TwoTextIconBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvStartIcon, @NonNull ProgressBar progress, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvEndTitle, @NonNull SushiIconTextView tvEndIcon) {
    this.rootView = rootView;
    this.tvStartIcon = tvStartIcon;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvEndTitle = tvEndTitle;
    this.tvEndIcon = tvEndIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStartIcon;
      SushiTextView tvStartIcon = (SushiTextView) l0.N(R.id.tvStartIcon, rootView);
      if (tvStartIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) l0.N(R.id.progress, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      SushiTextView tvEndTitle = (SushiTextView) l0.N(R.id.tvEndTitle, rootView);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tvEndIcon;
      SushiIconTextView tvEndIcon = (SushiIconTextView) l0.N(R.id.tvEndIcon, rootView);
      if (tvEndIcon == null) {
        break missingId;
      }

      return new TwoTextIconBinding((ConstraintLayout) rootView, tvStartIcon, progress, tvTitle, tvSubtitle, tvEndTitle, tvEndIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
