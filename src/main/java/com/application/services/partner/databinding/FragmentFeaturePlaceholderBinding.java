package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references for the feature placeholder (fragment_feature_placeholder): the container of
 * the feature's fragment, the no-content view, and the install progress with its status text
 * (grouped). The progress bar is also exposed as featurePlaceholderProgress.
 */
public final class FragmentFeaturePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout featurePlaceholderFragment;

  @NonNull
  public final NoContentView featurePlaceholderNcv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SushiTextView statusText;

  @NonNull
  public final Group groupFeaturePlaceholder;

  @NonNull
  public final ProgressBar featurePlaceholderProgress;

  public FragmentFeaturePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout featurePlaceholderFragment,
      @NonNull NoContentView featurePlaceholderNcv,
      @NonNull ProgressBar progressBar,
      @NonNull SushiTextView statusText,
      @NonNull Group groupFeaturePlaceholder) {
    this.rootView = rootView;
    this.featurePlaceholderFragment = featurePlaceholderFragment;
    this.featurePlaceholderNcv = featurePlaceholderNcv;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.groupFeaturePlaceholder = groupFeaturePlaceholder;
    this.featurePlaceholderProgress = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_placeholder_fragment;
      FrameLayout featurePlaceholderFragment = (FrameLayout) l0.N(R.id.feature_placeholder_fragment, rootView);
      if (featurePlaceholderFragment == null) {
        break missingId;
      }

      id = R.id.featurePlaceholderNcv;
      NoContentView featurePlaceholderNcv = (NoContentView) l0.N(R.id.featurePlaceholderNcv, rootView);
      if (featurePlaceholderNcv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      SushiTextView statusText = (SushiTextView) l0.N(R.id.statusText, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.groupFeaturePlaceholder;
      Group groupFeaturePlaceholder = (Group) l0.N(R.id.groupFeaturePlaceholder, rootView);
      if (groupFeaturePlaceholder == null) {
        break missingId;
      }

      return new FragmentFeaturePlaceholderBinding((ConstraintLayout) rootView, featurePlaceholderFragment, featurePlaceholderNcv, progressBar, statusText, groupFeaturePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
