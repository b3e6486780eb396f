package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The ad approval detail screen (fragment_growth_approval_ad_detail): toolbar, the detail list, the
 * terms checkbox and text, two action buttons and the loading overlay. The state collector reads the
 * same views as primaryButton, secondaryButton, tncCheckBox, subtitleText and container.
 */
public final class FragmentGrowthApprovalAdDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvAdDetails;

  @NonNull
  public final CheckBox checkboxTnc;

  @NonNull
  public final SushiTextView tvTnc;

  @NonNull
  public final SushiButton btnAction1;

  @NonNull
  public final SushiButton btnAction2;

  @NonNull
  public final FrameLayout progressContainer;

  private FragmentGrowthApprovalAdDetailBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rvAdDetails, @NonNull CheckBox checkboxTnc, @NonNull SushiTextView tvTnc, @NonNull SushiButton btnAction1, @NonNull SushiButton btnAction2, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvAdDetails = rvAdDetails;
    this.checkboxTnc = checkboxTnc;
    this.tvTnc = tvTnc;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // The state collector's names for the same views.

  @NonNull
  public SushiButton getPrimaryButton() {
    return btnAction1;
  }

  @NonNull
  public SushiButton getSecondaryButton() {
    return btnAction2;
  }

  @NonNull
  public CheckBox getTncCheckBox() {
    return checkboxTnc;
  }

  @NonNull
  public SushiTextView getSubtitleText() {
    return tvTnc;
  }

  @NonNull
  public FrameLayout getContainer() {
    return progressContainer;
  }

  @NonNull
  public static FragmentGrowthApprovalAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_growth_approval_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthApprovalAdDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvAdDetails;
      RecyclerView rvAdDetails = (RecyclerView) l0.N(id, rootView);
      if (rvAdDetails == null) {
        break missingId;
      }

      id = R.id.checkboxTnc;
      CheckBox checkboxTnc = (CheckBox) l0.N(id, rootView);
      if (checkboxTnc == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      SushiTextView tvTnc = (SushiTextView) l0.N(id, rootView);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.btnAction1;
      SushiButton btnAction1 = (SushiButton) l0.N(id, rootView);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      SushiButton btnAction2 = (SushiButton) l0.N(id, rootView);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = (FrameLayout) l0.N(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmentGrowthApprovalAdDetailBinding((FrameLayout) rootView, toolbar, rvAdDetails, checkboxTnc, tvTnc, btnAction1, btnAction2, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
