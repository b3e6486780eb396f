package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_learning_centre: toolbar with the language option, the learning list, its loader and the no-content view (LearningCentreFragment).
 */
public final class LearningCentreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivLanguageOption;

  @NonNull
  public final RecyclerView rvLearningList;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final NoContentView ncv;

  private LearningCentreBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView ivLanguageOption, @NonNull RecyclerView rvLearningList, @NonNull ProgressBar pbLoader, @NonNull NoContentView ncv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivLanguageOption = ivLanguageOption;
    this.rvLearningList = rvLearningList;
    this.pbLoader = pbLoader;
    this.ncv = ncv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The no-content view (ncv), under the names the screen's callbacks read it by. */
  @NonNull
  public NoContentView getNoContentView() {
    return ncv;
  }

  @NonNull
  public NoContentView getEmptyState() {
    return ncv;
  }

  /** The loader (pbLoader). */
  @NonNull
  public ProgressBar getLoadingView() {
    return pbLoader;
  }

  @NonNull
  public static LearningCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learning_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningCentreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivLanguageOption;
      ImageView ivLanguageOption = (ImageView) l0.N(R.id.ivLanguageOption, rootView);
      if (ivLanguageOption == null) {
        break missingId;
      }

      id = R.id.rvLearningList;
      RecyclerView rvLearningList = (RecyclerView) l0.N(R.id.rvLearningList, rootView);
      if (rvLearningList == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(R.id.pbLoader, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(R.id.ncv, rootView);
      if (ncv == null) {
        break missingId;
      }

      return new LearningCentreBinding((ConstraintLayout) rootView, toolbar, ivLanguageOption, rvLearningList, pbLoader, ncv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
