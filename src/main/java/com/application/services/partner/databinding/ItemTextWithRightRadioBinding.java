package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View binding of item_text_with_right_radio: a left image or icon, a title with two subtitles, and a radio at the end (TextWithRightRadioViewRenderer).
 */
public final class ItemTextWithRightRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SushiIconTextView leftIcon;

  @NonNull
  public final SushiTextView titleTv;

  @NonNull
  public final SushiTextView subTitleTv;

  @NonNull
  public final SushiTextView subTitleTv2;

  @NonNull
  public final SushiRadioButton radioIcon;

  private ItemTextWithRightRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage, @NonNull SushiIconTextView leftIcon, @NonNull SushiTextView titleTv, @NonNull SushiTextView subTitleTv, @NonNull SushiTextView subTitleTv2, @NonNull SushiRadioButton radioIcon) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftIcon = leftIcon;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.subTitleTv2 = subTitleTv2;
    this.radioIcon = radioIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextWithRightRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextWithRightRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_with_right_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextWithRightRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = (ImageView) l0.N(R.id.leftImage, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      SushiIconTextView leftIcon = (SushiIconTextView) l0.N(R.id.leftIcon, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SushiTextView titleTv = (SushiTextView) l0.N(R.id.titleTv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      SushiTextView subTitleTv = (SushiTextView) l0.N(R.id.subTitleTv, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv2;
      SushiTextView subTitleTv2 = (SushiTextView) l0.N(R.id.subTitleTv2, rootView);
      if (subTitleTv2 == null) {
        break missingId;
      }

      id = R.id.radioIcon;
      SushiRadioButton radioIcon = (SushiRadioButton) l0.N(R.id.radioIcon, rootView);
      if (radioIcon == null) {
        break missingId;
      }

      return new ItemTextWithRightRadioBinding((ConstraintLayout) rootView, leftImage, leftIcon, titleTv, subTitleTv, subTitleTv2, radioIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
