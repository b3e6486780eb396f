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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The ad approval info sheet (approval_ad_detail): its title and close icon, the info rows and the
 * action button.
 */
public final class ApprovalAdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView pageTitle;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SushiButton actionButton;

  private ApprovalAdDetailBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView pageTitle, @NonNull ImageView dismissIcon, @NonNull RecyclerView rv, @NonNull SushiButton actionButton) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.dismissIcon = dismissIcon;
    this.rv = rv;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalAdDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.pageTitle;
      SushiTextView pageTitle = (SushiTextView) l0.N(id, rootView);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.dismissIcon;
      ImageView dismissIcon = (ImageView) l0.N(id, rootView);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) l0.N(id, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SushiButton actionButton = (SushiButton) l0.N(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      return new ApprovalAdDetailBinding((LinearLayout) rootView, pageTitle, dismissIcon, rv, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
