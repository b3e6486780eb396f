package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A row with a left image, heading and subheading, two right image actions and a primary action text.
 */
public final class ItemIconLabelBindingBase implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final ZTextView headingTv;

  @NonNull
  public final ZTextView subHeadingTv;

  @NonNull
  public final ImageView rightCta1Iv;

  @NonNull
  public final ImageView rightCta2Iv;

  @NonNull
  public final ZTextView primaryCtaTv;

  public ItemIconLabelBindingBase(@NonNull LinearLayout rootView, @NonNull ZRoundedImageView leftImage, @NonNull LinearLayoutCompat textContainer, @NonNull ZTextView headingTv, @NonNull ZTextView subHeadingTv, @NonNull ImageView rightCta1Iv, @NonNull ImageView rightCta2Iv, @NonNull ZTextView primaryCtaTv) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.textContainer = textContainer;
    this.headingTv = headingTv;
    this.subHeadingTv = subHeadingTv;
    this.rightCta1Iv = rightCta1Iv;
    this.rightCta2Iv = rightCta2Iv;
    this.primaryCtaTv = primaryCtaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The row itself, which the HP text-image holder styles as a card. */
  @NonNull
  public LinearLayout getCardContainer() {
    return rootView;
  }

  /** The frame around the primary action text. */
  @NonNull
  public View getPrimaryCtaContainer() {
    return rootView.findViewById(R.id.primaryCtaContainer);
  }

  /** The space before the primary action, shown and hidden with it. */
  @NonNull
  public View getPrimaryCtaSpacer() {
    return rootView.findViewById(R.id.primaryCtaSpacer);
  }

  @NonNull
  public static ItemIconLabelBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLabelBindingBase bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.leftImage;
      ZRoundedImageView leftImage = (ZRoundedImageView) l0.N(id, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayoutCompat textContainer = (LinearLayoutCompat) l0.N(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.headingTv;
      ZTextView headingTv = (ZTextView) l0.N(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.subHeadingTv;
      ZTextView subHeadingTv = (ZTextView) l0.N(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      id = R.id.rightCta1Iv;
      ImageView rightCta1Iv = (ImageView) l0.N(id, rootView);
      if (rightCta1Iv == null) {
        break missingId;
      }

      id = R.id.rightCta2Iv;
      ImageView rightCta2Iv = (ImageView) l0.N(id, rootView);
      if (rightCta2Iv == null) {
        break missingId;
      }

      id = R.id.primaryCtaTv;
      ZTextView primaryCtaTv = (ZTextView) l0.N(id, rootView);
      if (primaryCtaTv == null) {
        break missingId;
      }

      return new ItemIconLabelBindingBase((LinearLayout) rootView, leftImage, textContainer, headingTv, subHeadingTv, rightCta1Iv, rightCta2Iv, primaryCtaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
