package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The radio selection sheet (bottom_sheet_radio_selection): title and close icon, the scrolling
 * group of radio buttons, the action button and the text under it.
 */
public final class BottomSheetRadioSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView pageTitle;

  @NonNull
  public final SushiIconTextView close;

  @NonNull
  public final NestedScrollView radioGroupContainer;

  @NonNull
  public final RadioGroup radioGroupValues;

  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final SushiTextView bottomText;

  public BottomSheetRadioSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiTextView pageTitle, @NonNull SushiIconTextView close,
      @NonNull NestedScrollView radioGroupContainer, @NonNull RadioGroup radioGroupValues,
      @NonNull SushiButton actionButton, @NonNull SushiTextView bottomText) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.close = close;
    this.radioGroupContainer = radioGroupContainer;
    this.radioGroupValues = radioGroupValues;
    this.actionButton = actionButton;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRadioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_radio_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRadioSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageTitle;
      SushiTextView pageTitle = (SushiTextView) l0.N(R.id.pageTitle, rootView);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.close;
      SushiIconTextView close = (SushiIconTextView) l0.N(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      NestedScrollView radioGroupContainer = (NestedScrollView) l0.N(R.id.radioGroupContainer, rootView);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.radioGroupValues;
      RadioGroup radioGroupValues = (RadioGroup) l0.N(R.id.radioGroupValues, rootView);
      if (radioGroupValues == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SushiButton actionButton = (SushiButton) l0.N(R.id.actionButton, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomText;
      SushiTextView bottomText = (SushiTextView) l0.N(R.id.bottomText, rootView);
      if (bottomText == null) {
        break missingId;
      }

      return new BottomSheetRadioSelectionBinding((ConstraintLayout) rootView, pageTitle, close,
          radioGroupContainer, radioGroupValues, actionButton, bottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
