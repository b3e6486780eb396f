package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * A title with two subtitles and a checkbox on the right.
 */
public final class ItemTextWithRightCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView titleTv;

  @NonNull
  public final SushiTextView subTitleTv;

  @NonNull
  public final SushiTextView subTitleTv2;

  @NonNull
  public final SushiCheckBox checkboxIcon;

  public ItemTextWithRightCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView titleTv, @NonNull SushiTextView subTitleTv, @NonNull SushiTextView subTitleTv2, @NonNull SushiCheckBox checkboxIcon) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.subTitleTv2 = subTitleTv2;
    this.checkboxIcon = checkboxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The text at the row's end, before the checkbox. */
  @NonNull
  public SushiTextView getRightText() {
    return rootView.findViewById(R.id.rightText);
  }

  @NonNull
  public static ItemTextWithRightCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextWithRightCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_with_right_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextWithRightCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.titleTv;
      SushiTextView titleTv = (SushiTextView) l0.N(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      SushiTextView subTitleTv = (SushiTextView) l0.N(id, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv2;
      SushiTextView subTitleTv2 = (SushiTextView) l0.N(id, rootView);
      if (subTitleTv2 == null) {
        break missingId;
      }

      id = R.id.checkboxIcon;
      SushiCheckBox checkboxIcon = (SushiCheckBox) l0.N(id, rootView);
      if (checkboxIcon == null) {
        break missingId;
      }

      return new ItemTextWithRightCheckboxBinding((ConstraintLayout) rootView, titleTv, subTitleTv, subTitleTv2, checkboxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
