package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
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
