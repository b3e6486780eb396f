package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The growth card (layout_growth_card): its container, title, subtitle, image, button and the
 * footer's poster list.
 */
public final class GrowthCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout growthCardContainer;

  @NonNull
  public final SushiTextView growthCardTitle;

  @NonNull
  public final SushiTextView growthCardSubtitle;

  @NonNull
  public final ImageView growthCardImage;

  @NonNull
  public final SushiButton growthCardButton;

  @NonNull
  public final RecyclerView growthCardFooterRv;

  private GrowthCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout growthCardContainer,
      @NonNull SushiTextView growthCardTitle, @NonNull SushiTextView growthCardSubtitle,
      @NonNull ImageView growthCardImage, @NonNull SushiButton growthCardButton,
      @NonNull RecyclerView growthCardFooterRv) {
    this.rootView = rootView;
    this.growthCardContainer = growthCardContainer;
    this.growthCardTitle = growthCardTitle;
    this.growthCardSubtitle = growthCardSubtitle;
    this.growthCardImage = growthCardImage;
    this.growthCardButton = growthCardButton;
    this.growthCardFooterRv = growthCardFooterRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_growth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.growthCardContainer;
      LinearLayout growthCardContainer = (LinearLayout) l0.N(id, rootView);
      if (growthCardContainer == null) {
        break missingId;
      }

      id = R.id.growthCardTitle;
      SushiTextView growthCardTitle = (SushiTextView) l0.N(id, rootView);
      if (growthCardTitle == null) {
        break missingId;
      }

      id = R.id.growthCardSubtitle;
      SushiTextView growthCardSubtitle = (SushiTextView) l0.N(id, rootView);
      if (growthCardSubtitle == null) {
        break missingId;
      }

      id = R.id.growthCardImage;
      ImageView growthCardImage = (ImageView) l0.N(id, rootView);
      if (growthCardImage == null) {
        break missingId;
      }

      id = R.id.growthCardButton;
      SushiButton growthCardButton = (SushiButton) l0.N(id, rootView);
      if (growthCardButton == null) {
        break missingId;
      }

      id = R.id.growthCardFooterRv;
      RecyclerView growthCardFooterRv = (RecyclerView) l0.N(id, rootView);
      if (growthCardFooterRv == null) {
        break missingId;
      }

      return new GrowthCardBinding((FrameLayout) rootView, growthCardContainer, growthCardTitle,
          growthCardSubtitle, growthCardImage, growthCardButton, growthCardFooterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
