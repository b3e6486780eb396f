package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_select_photo: the media grid, the divider and submit button of multi-select, and the partial media access strip with its message and manage action (the toolbar views of the same layout are bound by ToolbarBinding).
 */
public final class FragmentSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final View line;

  @NonNull
  public final SushiButton btnSubmit;

  @NonNull
  public final ConstraintLayout partialMediaAccess;

  @NonNull
  public final SushiTextView partialSelectedMessage;

  @NonNull
  public final SushiTextView manageAccess;

  @NonNull
  public final SushiTextView noContentText;

  @NonNull
  public final ProgressBar pBar;

  private FragmentSelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedia, @NonNull View line, @NonNull SushiButton btnSubmit, @NonNull ConstraintLayout partialMediaAccess, @NonNull SushiTextView partialSelectedMessage, @NonNull SushiTextView manageAccess, @NonNull SushiTextView noContentText, @NonNull ProgressBar pBar) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
    this.line = line;
    this.btnSubmit = btnSubmit;
    this.partialMediaAccess = partialMediaAccess;
    this.partialSelectedMessage = partialSelectedMessage;
    this.manageAccess = manageAccess;
    this.noContentText = noContentText;
    this.pBar = pBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMedia;
      RecyclerView rvMedia = (RecyclerView) l0.N(R.id.rvMedia, rootView);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.line;
      View line = (View) l0.N(R.id.line, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SushiButton btnSubmit = (SushiButton) l0.N(R.id.btnSubmit, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.partialMediaAccess;
      ConstraintLayout partialMediaAccess = (ConstraintLayout) l0.N(R.id.partialMediaAccess, rootView);
      if (partialMediaAccess == null) {
        break missingId;
      }

      id = R.id.partialSelectedMessage;
      SushiTextView partialSelectedMessage = (SushiTextView) l0.N(R.id.partialSelectedMessage, rootView);
      if (partialSelectedMessage == null) {
        break missingId;
      }

      id = R.id.manageAccess;
      SushiTextView manageAccess = (SushiTextView) l0.N(R.id.manageAccess, rootView);
      if (manageAccess == null) {
        break missingId;
      }

      id = R.id.emptycases_no_content_text;
      SushiTextView noContentText = (SushiTextView) l0.N(R.id.emptycases_no_content_text, rootView);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pBar = (ProgressBar) l0.N(R.id.pbLoader, rootView);
      if (pBar == null) {
        break missingId;
      }

      return new FragmentSelectPhotoBinding((ConstraintLayout) rootView, rvMedia, line, btnSubmit, partialMediaAccess, partialSelectedMessage, manageAccess, noContentText, pBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
