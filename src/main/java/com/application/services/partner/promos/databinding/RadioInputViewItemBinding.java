package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the radio_input_view_item layout.
 */
public final class RadioInputViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiButton btnBottomRight;

  @NonNull
  public final SushiTextView recommendedTag;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SushiRadioButton radioButton;

  public RadioInputViewItemBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiButton btnBottomRight, @NonNull SushiTextView recommendedTag, @NonNull View bottomDivider, @NonNull SushiRadioButton radioButton) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnBottomRight = btnBottomRight;
    this.recommendedTag = recommendedTag;
    this.bottomDivider = bottomDivider;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioInputViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioInputViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_input_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioInputViewItemBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.btnBottomRight;
      SushiButton btnBottomRight = ViewBindings.findChildViewById(rootView, id_);
      if (btnBottomRight == null) {
        break missingId;
      }

      id_ = R.id.recommendedTag;
      SushiTextView recommendedTag = ViewBindings.findChildViewById(rootView, id_);
      if (recommendedTag == null) {
        break missingId;
      }

      id_ = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id_);
      if (bottomDivider == null) {
        break missingId;
      }

      id_ = R.id.radioButton;
      SushiRadioButton radioButton = ViewBindings.findChildViewById(rootView, id_);
      if (radioButton == null) {
        break missingId;
      }

      return new RadioInputViewItemBinding((LinearLayout) rootView, tvTitle, tvSubtitle, btnBottomRight, recommendedTag, bottomDivider, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
