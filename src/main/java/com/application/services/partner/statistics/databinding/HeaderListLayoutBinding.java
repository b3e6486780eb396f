package com.application.services.partner.statistics.databinding;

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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The customer issues card: header texts, the list of issues or a placeholder, and the footer.
 */
public final class HeaderListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerTextContainer;

  @NonNull
  public final SushiTextView headerListTitle;

  @NonNull
  public final SushiTextView headerListSubtitle;

  @NonNull
  public final LinearLayout headerListContainer;

  @NonNull
  public final RecyclerView headerListRV;

  @NonNull
  public final SushiTextView headerListPlaceholderText;

  @NonNull
  public final ImageView headerListPlaceholerImage;

  @NonNull
  public final SushiTextView headerListFooter;

  public HeaderListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerTextContainer, @NonNull SushiTextView headerListTitle, @NonNull SushiTextView headerListSubtitle, @NonNull LinearLayout headerListContainer, @NonNull RecyclerView headerListRV, @NonNull SushiTextView headerListPlaceholderText, @NonNull ImageView headerListPlaceholerImage, @NonNull SushiTextView headerListFooter) {
    this.rootView = rootView;
    this.headerTextContainer = headerTextContainer;
    this.headerListTitle = headerListTitle;
    this.headerListSubtitle = headerListSubtitle;
    this.headerListContainer = headerListContainer;
    this.headerListRV = headerListRV;
    this.headerListPlaceholderText = headerListPlaceholderText;
    this.headerListPlaceholerImage = headerListPlaceholerImage;
    this.headerListFooter = headerListFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.headerTextContainer;
      LinearLayout headerTextContainer = (LinearLayout) l0.N(id, rootView);
      if (headerTextContainer == null) {
        break missingId;
      }

      id = R.id.headerListTitle;
      SushiTextView headerListTitle = (SushiTextView) l0.N(id, rootView);
      if (headerListTitle == null) {
        break missingId;
      }

      id = R.id.headerListSubtitle;
      SushiTextView headerListSubtitle = (SushiTextView) l0.N(id, rootView);
      if (headerListSubtitle == null) {
        break missingId;
      }

      id = R.id.headerListContainer;
      LinearLayout headerListContainer = (LinearLayout) l0.N(id, rootView);
      if (headerListContainer == null) {
        break missingId;
      }

      id = R.id.headerListRV;
      RecyclerView headerListRV = (RecyclerView) l0.N(id, rootView);
      if (headerListRV == null) {
        break missingId;
      }

      id = R.id.headerListPlaceholderText;
      SushiTextView headerListPlaceholderText = (SushiTextView) l0.N(id, rootView);
      if (headerListPlaceholderText == null) {
        break missingId;
      }

      id = R.id.headerListPlaceholerImage;
      ImageView headerListPlaceholerImage = (ImageView) l0.N(id, rootView);
      if (headerListPlaceholerImage == null) {
        break missingId;
      }

      id = R.id.headerListFooter;
      SushiTextView headerListFooter = (SushiTextView) l0.N(id, rootView);
      if (headerListFooter == null) {
        break missingId;
      }

      return new HeaderListLayoutBinding((LinearLayout) rootView, headerTextContainer, headerListTitle, headerListSubtitle, headerListContainer, headerListRV, headerListPlaceholderText, headerListPlaceholerImage, headerListFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
