package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_bullet_points layout.
 */
public final class LayoutBulletPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvSnippetTitle;

  @NonNull
  public final LinearLayout llBulletPoints;

  public LayoutBulletPointsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvSnippetTitle, @NonNull LinearLayout llBulletPoints) {
    this.rootView = rootView;
    this.tvSnippetTitle = tvSnippetTitle;
    this.llBulletPoints = llBulletPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulletPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bullet_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletPointsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvSnippetTitle;
      SushiTextView tvSnippetTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSnippetTitle == null) {
        break missingId;
      }

      id_ = R.id.llBulletPoints;
      LinearLayout llBulletPoints = ViewBindings.findChildViewById(rootView, id_);
      if (llBulletPoints == null) {
        break missingId;
      }

      return new LayoutBulletPointsBinding((LinearLayout) rootView, tvSnippetTitle, llBulletPoints);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
