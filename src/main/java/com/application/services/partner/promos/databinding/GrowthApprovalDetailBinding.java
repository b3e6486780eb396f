package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The approval detail sheet (growth_approval_detail): title and close button, icon, detail title and
 * subtitle, the detail rows and two action buttons.
 */
public final class GrowthApprovalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SushiIconTextView tvIcon;

  @NonNull
  public final SushiTextView tvDetailTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final SushiButton btnAction1;

  @NonNull
  public final SushiButton btnAction2;

  private GrowthApprovalDetailBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull ImageView ivClose, @NonNull SushiIconTextView tvIcon, @NonNull SushiTextView tvDetailTitle, @NonNull SushiTextView tvSubtitle, @NonNull RecyclerView rvDetails, @NonNull SushiButton btnAction1, @NonNull SushiButton btnAction2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvIcon = tvIcon;
    this.tvDetailTitle = tvDetailTitle;
    this.tvSubtitle = tvSubtitle;
    this.rvDetails = rvDetails;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.growth_approval_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthApprovalDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) l0.N(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      SushiIconTextView tvIcon = (SushiIconTextView) l0.N(id, rootView);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      SushiTextView tvDetailTitle = (SushiTextView) l0.N(id, rootView);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView rvDetails = (RecyclerView) l0.N(id, rootView);
      if (rvDetails == null) {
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

      return new GrowthApprovalDetailBinding((LinearLayout) rootView, tvTitle, ivClose, tvIcon, tvDetailTitle, tvSubtitle, rvDetails, btnAction1, btnAction2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
