package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of layout_checkbox: a checkbox row with title and subtitle between optional top and bottom separators (TextWithCheckBoxDelegate).
 */
public final class LayoutCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View textWithCheckBoxTopSeparator;

  @NonNull
  public final SushiCheckBox checkBox;

  @NonNull
  public final SushiTextView textWithArrowTitle;

  @NonNull
  public final SushiTextView textWithArrowSubtitle;

  @NonNull
  public final View textWithCheckBoxBottomSeparator;

  private LayoutCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull View textWithCheckBoxTopSeparator, @NonNull SushiCheckBox checkBox, @NonNull SushiTextView textWithArrowTitle, @NonNull SushiTextView textWithArrowSubtitle, @NonNull View textWithCheckBoxBottomSeparator) {
    this.rootView = rootView;
    this.textWithCheckBoxTopSeparator = textWithCheckBoxTopSeparator;
    this.checkBox = checkBox;
    this.textWithArrowTitle = textWithArrowTitle;
    this.textWithArrowSubtitle = textWithArrowSubtitle;
    this.textWithCheckBoxBottomSeparator = textWithCheckBoxBottomSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textWithCheckBoxTopSeparator;
      View textWithCheckBoxTopSeparator = (View) l0.N(R.id.textWithCheckBoxTopSeparator, rootView);
      if (textWithCheckBoxTopSeparator == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SushiCheckBox checkBox = (SushiCheckBox) l0.N(R.id.checkBox, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textWithArrowTitle;
      SushiTextView textWithArrowTitle = (SushiTextView) l0.N(R.id.textWithArrowTitle, rootView);
      if (textWithArrowTitle == null) {
        break missingId;
      }

      id = R.id.textWithArrowSubtitle;
      SushiTextView textWithArrowSubtitle = (SushiTextView) l0.N(R.id.textWithArrowSubtitle, rootView);
      if (textWithArrowSubtitle == null) {
        break missingId;
      }

      id = R.id.textWithCheckBoxBottomSeparator;
      View textWithCheckBoxBottomSeparator = (View) l0.N(R.id.textWithCheckBoxBottomSeparator, rootView);
      if (textWithCheckBoxBottomSeparator == null) {
        break missingId;
      }

      return new LayoutCheckboxBinding((ConstraintLayout) rootView, textWithCheckBoxTopSeparator, checkBox, textWithArrowTitle, textWithArrowSubtitle, textWithCheckBoxBottomSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
