package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of nps_fragment: the NPS screen's rating, feedback and success steps.
 */
public final class NpsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ImageView imgNPS;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final LinearLayout rvRating;

  @NonNull
  public final TextView tvBadRating;

  @NonNull
  public final TextView tvGoodRating;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvSuccessHeader;

  @NonNull
  public final TextView tvSuccessSubHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ZButton btnContinue;

  @NonNull
  public final ZButton btnSubmit;

  @NonNull
  public final ZButton btnClose;

  @NonNull
  public final Group grpScreen0;

  @NonNull
  public final Group grpScreen1;

  @NonNull
  public final Group grpSucessScreen;

  private NpsFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout mainCL, @NonNull ImageView imgNPS, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader, @NonNull LinearLayout rvRating, @NonNull TextView tvBadRating, @NonNull TextView tvGoodRating, @NonNull EditText etFeedback, @NonNull LottieAnimationView lottieView, @NonNull TextView tvSuccessHeader, @NonNull TextView tvSuccessSubHeader, @NonNull ProgressBar pbLoading, @NonNull ZButton btnContinue, @NonNull ZButton btnSubmit, @NonNull ZButton btnClose, @NonNull Group grpScreen0, @NonNull Group grpScreen1, @NonNull Group grpSucessScreen) {
    this.rootView = rootView;
    this.mainCL = mainCL;
    this.imgNPS = imgNPS;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.rvRating = rvRating;
    this.tvBadRating = tvBadRating;
    this.tvGoodRating = tvGoodRating;
    this.etFeedback = etFeedback;
    this.lottieView = lottieView;
    this.tvSuccessHeader = tvSuccessHeader;
    this.tvSuccessSubHeader = tvSuccessSubHeader;
    this.pbLoading = pbLoading;
    this.btnContinue = btnContinue;
    this.btnSubmit = btnSubmit;
    this.btnClose = btnClose;
    this.grpScreen0 = grpScreen0;
    this.grpScreen1 = grpScreen1;
    this.grpSucessScreen = grpSucessScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The question's title over the tag chips (screen 1). */
  @Nullable
  public TextView getTvTagsHeader() {
    return rootView.findViewById(R.id.tvTagsHeader);
  }

  /** The tag chips of the chosen rating's question (screen 1). */
  @Nullable
  public ViewGroup getRvTagsList() {
    return rootView.findViewById(R.id.rvTagsList);
  }

  @NonNull
  public static NpsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainCL;
      ConstraintLayout mainCL = (ConstraintLayout) l0.N(R.id.mainCL, rootView);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.imgNPS;
      ImageView imgNPS = (ImageView) l0.N(R.id.imgNPS, rootView);
      if (imgNPS == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) l0.N(R.id.tvHeader, rootView);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = (TextView) l0.N(R.id.tvSubHeader, rootView);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.rvRating;
      LinearLayout rvRating = (LinearLayout) l0.N(R.id.rvRating, rootView);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.tvBadRating;
      TextView tvBadRating = (TextView) l0.N(R.id.tvBadRating, rootView);
      if (tvBadRating == null) {
        break missingId;
      }

      id = R.id.tvGoodRating;
      TextView tvGoodRating = (TextView) l0.N(R.id.tvGoodRating, rootView);
      if (tvGoodRating == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = (EditText) l0.N(R.id.etFeedback, rootView);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) l0.N(R.id.lottieView, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvSuccessHeader;
      TextView tvSuccessHeader = (TextView) l0.N(R.id.tvSuccessHeader, rootView);
      if (tvSuccessHeader == null) {
        break missingId;
      }

      id = R.id.tvSuccessSubHeader;
      TextView tvSuccessSubHeader = (TextView) l0.N(R.id.tvSuccessSubHeader, rootView);
      if (tvSuccessSubHeader == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) l0.N(R.id.pbLoading, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ZButton btnContinue = (ZButton) l0.N(R.id.btnContinue, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ZButton btnSubmit = (ZButton) l0.N(R.id.btnSubmit, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ZButton btnClose = (ZButton) l0.N(R.id.btnClose, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.grpScreen0;
      Group grpScreen0 = (Group) l0.N(R.id.grpScreen0, rootView);
      if (grpScreen0 == null) {
        break missingId;
      }

      id = R.id.grpScreen1;
      Group grpScreen1 = (Group) l0.N(R.id.grpScreen1, rootView);
      if (grpScreen1 == null) {
        break missingId;
      }

      id = R.id.grpSucessScreen;
      Group grpSucessScreen = (Group) l0.N(R.id.grpSucessScreen, rootView);
      if (grpSucessScreen == null) {
        break missingId;
      }

      return new NpsFragmentBinding((FrameLayout) rootView, mainCL, imgNPS, tvHeader, tvSubHeader, rvRating, tvBadRating, tvGoodRating, etFeedback, lottieView, tvSuccessHeader, tvSuccessSubHeader, pbLoading, btnContinue, btnSubmit, btnClose, grpScreen0, grpScreen1, grpSucessScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
