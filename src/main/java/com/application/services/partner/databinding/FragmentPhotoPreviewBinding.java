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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_photo_preview: the captured photo with its overlay and info text, the
 * rotate and upload controls, the send button and the compression loader (the toolbar's views are
 * bound separately by ToolbarBinding).
 */
public final class FragmentPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiRoundedImageView ivCaptured;

  /** The overlay drawn over the photo, as a binding of its own root. */
  @NonNull
  public final ViewBinding viewOverlay;

  @NonNull
  public final SushiTextView tvInfo;

  @NonNull
  public final SushiTextView tvRotate;

  @NonNull
  public final SushiButton btnUpload;

  @NonNull
  public final SushiButton btnSend;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiRoundedImageView ivCaptured, @NonNull View viewOverlay,
      @NonNull SushiTextView tvInfo, @NonNull SushiTextView tvRotate,
      @NonNull SushiButton btnUpload, @NonNull SushiButton btnSend,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivCaptured = ivCaptured;
    this.viewOverlay = () -> viewOverlay;
    this.tvInfo = tvInfo;
    this.tvRotate = tvRotate;
    this.btnUpload = btnUpload;
    this.btnSend = btnSend;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCaptured;
      SushiRoundedImageView ivCaptured = (SushiRoundedImageView) l0.N(R.id.ivCaptured, rootView);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = l0.N(R.id.viewOverlay, rootView);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SushiTextView tvInfo = (SushiTextView) l0.N(R.id.tvInfo, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      SushiTextView tvRotate = (SushiTextView) l0.N(R.id.tvRotate, rootView);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      SushiButton btnUpload = (SushiButton) l0.N(R.id.btnUpload, rootView);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btnSend;
      SushiButton btnSend = (SushiButton) l0.N(R.id.btnSend, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPhotoPreviewBinding((ConstraintLayout) rootView, ivCaptured, viewOverlay,
          tvInfo, tvRotate, btnUpload, btnSend, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
