package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.FlowLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_catalogue_tags layout.
 */
public final class ViewCatalogueTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout rvTagsList;

  @NonNull
  public final SushiTextView tvTagsTitle;

  public ViewCatalogueTagsBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout rvTagsList, @NonNull SushiTextView tvTagsTitle) {
    this.rootView = rootView;
    this.rvTagsList = rvTagsList;
    this.tvTagsTitle = tvTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogueTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogueTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_catalogue_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatalogueTagsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvTagsList;
      FlowLayout rvTagsList = ViewBindings.findChildViewById(rootView, id_);
      if (rvTagsList == null) {
        break missingId;
      }

      id_ = R.id.tvTagsTitle;
      SushiTextView tvTagsTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTagsTitle == null) {
        break missingId;
      }

      return new ViewCatalogueTagsBinding((ConstraintLayout) rootView, rvTagsList, tvTagsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
