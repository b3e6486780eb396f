package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The pending approvals page (fragmetn_growth_approval): the approval list, the bottom bar with the
 * selected count and two action buttons, the no-content view and the loading overlay.
 */
public final class FragmetnGrowthApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApproval;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final SushiTextView tvSelectedCount;

  @NonNull
  public final SushiButton btnAction1;

  @NonNull
  public final SushiButton btnAction2;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final FrameLayout progressContainer;

  private FragmetnGrowthApprovalBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvApproval, @NonNull LinearLayout bottomContainer, @NonNull SushiTextView tvSelectedCount, @NonNull SushiButton btnAction1, @NonNull SushiButton btnAction2, @NonNull NoContentView ncv, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.rvApproval = rvApproval;
    this.bottomContainer = bottomContainer;
    this.tvSelectedCount = tvSelectedCount;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.ncv = ncv;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The page's helpers read the same views under other names: the no-content view (emptyView),
  // the bottom bar shown with a selection (leftView), the selected count (footerView), the loading
  // overlay (bottomView) and the two buttons (tag, rightView).

  @NonNull
  public NoContentView getEmptyView() {
    return ncv;
  }

  @NonNull
  public LinearLayout getLeftView() {
    return bottomContainer;
  }

  @NonNull
  public SushiTextView getFooterView() {
    return tvSelectedCount;
  }

  @NonNull
  public FrameLayout getBottomView() {
    return progressContainer;
  }

  @NonNull
  public SushiButton getTag() {
    return btnAction1;
  }

  @NonNull
  public SushiButton getRightView() {
    return btnAction2;
  }

  /** The root, under the name the page reads (it swallows taps on the empty area). */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmetnGrowthApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmetn_growth_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetnGrowthApprovalBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.rvApproval;
      RecyclerView rvApproval = (RecyclerView) l0.N(id, rootView);
      if (rvApproval == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) l0.N(id, rootView);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      SushiTextView tvSelectedCount = (SushiTextView) l0.N(id, rootView);
      if (tvSelectedCount == null) {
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

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(id, rootView);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = (FrameLayout) l0.N(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmetnGrowthApprovalBinding((ConstraintLayout) rootView, rvApproval, bottomContainer, tvSelectedCount, btnAction1, btnAction2, ncv, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
