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
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_card_selection layout.
 */
public final class AdsCardSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SushiIconTextView headerIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SushiTextView headerText;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final SushiTextView tag;

  public AdsCardSelectionBinding(@NonNull MaterialCardView rootView, @NonNull SushiIconTextView headerIcon, @NonNull LinearLayout headerLayout, @NonNull SushiTextView headerText, @NonNull SushiTextView title, @NonNull RecyclerView recyclerView, @NonNull ImageView headerImage, @NonNull SushiTextView tag) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.title = title;
    this.recyclerView = recyclerView;
    this.headerImage = headerImage;
    this.tag = tag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCardSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCardSelectionBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.headerIcon;
      SushiIconTextView headerIcon = ViewBindings.findChildViewById(rootView, id_);
      if (headerIcon == null) {
        break missingId;
      }

      id_ = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id_);
      if (headerLayout == null) {
        break missingId;
      }

      id_ = R.id.headerText;
      SushiTextView headerText = ViewBindings.findChildViewById(rootView, id_);
      if (headerText == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerView == null) {
        break missingId;
      }

      id_ = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id_);
      if (headerImage == null) {
        break missingId;
      }

      id_ = R.id.tag;
      SushiTextView tag = ViewBindings.findChildViewById(rootView, id_);
      if (tag == null) {
        break missingId;
      }

      return new AdsCardSelectionBinding((MaterialCardView) rootView, headerIcon, headerLayout, headerText, title, recyclerView, headerImage, tag);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
