package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;

/**
 * The meeting rating screen: toolbar and feedback field.
 */
public final class RateMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbarRateMeetings;

  @NonNull
  public final EditText etFeedback;

  public RateMeetingFragmentBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbarRateMeetings, @NonNull EditText etFeedback) {
    this.rootView = rootView;
    this.toolbarRateMeetings = toolbarRateMeetings;
    this.etFeedback = etFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // The rest of the screen, found by id under the names RateMeetingStateObserver and
  // RatingButtonClickAction read; the free input and input field are the feedback field.

  public TextView getPageTitleView() {
    return rootView.findViewById(R.id.pageTitleView);
  }

  public TextView getTitle1View() {
    return rootView.findViewById(R.id.title1View);
  }

  public TextView getSubtitle1View() {
    return rootView.findViewById(R.id.subtitle1View);
  }

  public TextView getTitle2View() {
    return rootView.findViewById(R.id.title2View);
  }

  public EditText getFreeInputView() {
    return etFeedback;
  }

  public EditText getInputField() {
    return etFeedback;
  }

  public TextView getTextNegativeView() {
    return rootView.findViewById(R.id.textNegativeView);
  }

  public TextView getTextPositiveView() {
    return rootView.findViewById(R.id.textPositiveView);
  }

  public LinearLayout getRatingContainer() {
    return rootView.findViewById(R.id.ratingContainer);
  }

  public ViewGroup getRatingFlowLayout() {
    return rootView.findViewById(R.id.ratingFlowLayout);
  }

  public TextView getTitleText() {
    return rootView.findViewById(R.id.titleText);
  }

  public ViewGroup getTagFlow() {
    return rootView.findViewById(R.id.tagFlow);
  }

  public NoContentView getNoContentView() {
    return rootView.findViewById(R.id.noContentView);
  }

  public ProgressBar getProgressBar() {
    return rootView.findViewById(R.id.progressBar);
  }

  public ZButton getConfirmButton() {
    return rootView.findViewById(R.id.btnSubmit);
  }

  @NonNull
  public static RateMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_meeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateMeetingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.toolbarRateMeetings;
      Toolbar toolbarRateMeetings = (Toolbar) l0.N(id, rootView);
      if (toolbarRateMeetings == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = (EditText) l0.N(id, rootView);
      if (etFeedback == null) {
        break missingId;
      }

      return new RateMeetingFragmentBinding((FrameLayout) rootView, toolbarRateMeetings, etFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
