package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.utils.crop.CropImageView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A sheet with a list of choices, a loader and the primary and secondary buttons; the photo crop screen binds its info text, crop view and done button through it too.
 */
public final class BottomSheetSelectionActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SushiButton buttonPrimary;

  @NonNull
  public final SushiButton secondaryButton;

  @NonNull
  public final SushiTextView tvInfo;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final SushiButton btnDone;

  public BottomSheetSelectionActionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv, @NonNull ProgressBar pbLoader, @NonNull SushiButton buttonPrimary, @NonNull SushiButton secondaryButton, @NonNull SushiTextView tvInfo, @NonNull CropImageView cropView, @NonNull SushiButton btnDone) {
    this.rootView = rootView;
    this.rv = rv;
    this.pbLoader = pbLoader;
    this.buttonPrimary = buttonPrimary;
    this.secondaryButton = secondaryButton;
    this.tvInfo = tvInfo;
    this.cropView = cropView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectionActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_selection_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectionActionBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) l0.N(id, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(id, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.buttonPrimary;
      SushiButton buttonPrimary = (SushiButton) l0.N(id, rootView);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SushiButton secondaryButton = (SushiButton) l0.N(id, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SushiTextView tvInfo = (SushiTextView) l0.N(id, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropImageView cropView = (CropImageView) l0.N(id, rootView);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      SushiButton btnDone = (SushiButton) l0.N(id, rootView);
      if (btnDone == null) {
        break missingId;
      }

      return new BottomSheetSelectionActionBinding((FrameLayout) rootView, rv, pbLoader, buttonPrimary, secondaryButton, tvInfo, cropView, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
