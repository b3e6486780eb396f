package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references for the material dialog (dialog_box_material): its icon or remote image, up to
 * three text lines and up to three buttons, each button under a separator line.
 */
public final class DialogBoxMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final ImageView ivDialogCustomIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  @NonNull
  public final SushiTextView tvSubTitle2;

  @NonNull
  public final View lsPositiveButton;

  @NonNull
  public final SushiTextView btnPositive;

  @NonNull
  public final View lsNegativeButton;

  @NonNull
  public final SushiTextView btnNegative;

  @NonNull
  public final View lsExtraButton;

  @NonNull
  public final SushiTextView btnExtra;

  public DialogBoxMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogIcon,
      @NonNull ImageView ivDialogCustomIcon,
      @NonNull SushiTextView tvTitle,
      @NonNull SushiTextView tvSubTitle,
      @NonNull SushiTextView tvSubTitle2,
      @NonNull View lsPositiveButton,
      @NonNull SushiTextView btnPositive,
      @NonNull View lsNegativeButton,
      @NonNull SushiTextView btnNegative,
      @NonNull View lsExtraButton,
      @NonNull SushiTextView btnExtra) {
    this.rootView = rootView;
    this.imgDialogIcon = imgDialogIcon;
    this.ivDialogCustomIcon = ivDialogCustomIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.lsPositiveButton = lsPositiveButton;
    this.btnPositive = btnPositive;
    this.lsNegativeButton = lsNegativeButton;
    this.btnNegative = btnNegative;
    this.lsExtraButton = lsExtraButton;
    this.btnExtra = btnExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDialogIcon;
      ImageView imgDialogIcon = (ImageView) l0.N(R.id.imgDialogIcon, rootView);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.ivDialogCustomIcon;
      ImageView ivDialogCustomIcon = (ImageView) l0.N(R.id.ivDialogCustomIcon, rootView);
      if (ivDialogCustomIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SushiTextView tvSubTitle = (SushiTextView) l0.N(R.id.tvSubTitle, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      SushiTextView tvSubTitle2 = (SushiTextView) l0.N(R.id.tvSubTitle2, rootView);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.lsPositiveButton;
      View lsPositiveButton = (View) l0.N(R.id.lsPositiveButton, rootView);
      if (lsPositiveButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      SushiTextView btnPositive = (SushiTextView) l0.N(R.id.btnPositive, rootView);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.lsNegativeButton;
      View lsNegativeButton = (View) l0.N(R.id.lsNegativeButton, rootView);
      if (lsNegativeButton == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      SushiTextView btnNegative = (SushiTextView) l0.N(R.id.btnNegative, rootView);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.lsExtraButton;
      View lsExtraButton = (View) l0.N(R.id.lsExtraButton, rootView);
      if (lsExtraButton == null) {
        break missingId;
      }

      id = R.id.btnExtra;
      SushiTextView btnExtra = (SushiTextView) l0.N(R.id.btnExtra, rootView);
      if (btnExtra == null) {
        break missingId;
      }

      return new DialogBoxMaterialBinding((LinearLayout) rootView, imgDialogIcon, ivDialogCustomIcon, tvTitle, tvSubTitle, tvSubTitle2, lsPositiveButton, btnPositive, lsNegativeButton, btnNegative, lsExtraButton, btnExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
