package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_more: the More screen's search bar, profile icon, sections list, loader, no-content view and the logout progress overlay.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final NoContentView ncvMore;

  @NonNull
  public final FrameLayout fmLogout;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSearch, @NonNull ImageView ivProfile, @NonNull RecyclerView rvMore, @NonNull ProgressBar pBar, @NonNull NoContentView ncvMore, @NonNull FrameLayout fmLogout) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.ivProfile = ivProfile;
    this.rvMore = rvMore;
    this.pBar = pBar;
    this.ncvMore = ncvMore;
    this.fmLogout = fmLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) l0.N(R.id.llSearch, rootView);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) l0.N(R.id.ivProfile, rootView);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rvMore;
      RecyclerView rvMore = (RecyclerView) l0.N(R.id.rvMore, rootView);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = (ProgressBar) l0.N(R.id.pBar, rootView);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.ncvMore;
      NoContentView ncvMore = (NoContentView) l0.N(R.id.ncvMore, rootView);
      if (ncvMore == null) {
        break missingId;
      }

      id = R.id.fmLogout;
      FrameLayout fmLogout = (FrameLayout) l0.N(R.id.fmLogout, rootView);
      if (fmLogout == null) {
        break missingId;
      }

      return new FragmentMoreBinding((ConstraintLayout) rootView, llSearch, ivProfile, rvMore, pBar, ncvMore, fmLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
