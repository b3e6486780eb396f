package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The multi-photo preview: back icon, photo count, the photos one per page, their thumbnails and the continue button.
 */
public final class FragmentMultiPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView ivBack;

  @NonNull
  public final SushiTextView tvPhotoCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvThumbnails;

  @NonNull
  public final SushiButton btnContinue;

  public FragmentMultiPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView ivBack, @NonNull SushiTextView tvPhotoCount, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvThumbnails, @NonNull SushiButton btnContinue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPhotoCount = tvPhotoCount;
    this.recyclerView = recyclerView;
    this.rvThumbnails = rvThumbnails;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivBack;
      SushiIconTextView ivBack = (SushiIconTextView) l0.N(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      SushiTextView tvPhotoCount = (SushiTextView) l0.N(id, rootView);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvThumbnails;
      RecyclerView rvThumbnails = (RecyclerView) l0.N(id, rootView);
      if (rvThumbnails == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      SushiButton btnContinue = (SushiButton) l0.N(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentMultiPhotoPreviewBinding((ConstraintLayout) rootView, ivBack, tvPhotoCount, recyclerView, rvThumbnails, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
