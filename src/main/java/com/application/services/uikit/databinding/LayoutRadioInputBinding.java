package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A title over a radio group.
 */
public final class LayoutRadioInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTextView radioInputTitle;

  @NonNull
  public final RadioGroup radioInputRadioGroup;

  public LayoutRadioInputBinding(@NonNull FrameLayout rootView, @NonNull SushiTextView radioInputTitle, @NonNull RadioGroup radioInputRadioGroup) {
    this.rootView = rootView;
    this.radioInputTitle = radioInputTitle;
    this.radioInputRadioGroup = radioInputRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioInputBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.radioInputTitle;
      SushiTextView radioInputTitle = (SushiTextView) l0.N(id, rootView);
      if (radioInputTitle == null) {
        break missingId;
      }

      id = R.id.radioInputRadioGroup;
      RadioGroup radioInputRadioGroup = (RadioGroup) l0.N(id, rootView);
      if (radioInputRadioGroup == null) {
        break missingId;
      }

      return new LayoutRadioInputBinding((FrameLayout) rootView, radioInputTitle, radioInputRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
