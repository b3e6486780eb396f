package com.application.services.uikit.databinding;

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

/**
 * View references of the layout_form_element_selector layout.
 */
public final class LayoutFormElementSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView infoText;

  @NonNull
  public final SushiButton selector;

  @NonNull
  public final SushiTextView bottomText;

  public LayoutFormElementSelectorBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull SushiTextView infoText, @NonNull SushiButton selector, @NonNull SushiTextView bottomText) {
    this.rootView = rootView;
    this.title = title;
    this.infoText = infoText;
    this.selector = selector;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormElementSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormElementSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_element_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormElementSelectorBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.infoText;
      SushiTextView infoText = ViewBindings.findChildViewById(rootView, id_);
      if (infoText == null) {
        break missingId;
      }

      id_ = R.id.selector;
      SushiButton selector = ViewBindings.findChildViewById(rootView, id_);
      if (selector == null) {
        break missingId;
      }

      id_ = R.id.bottomText;
      SushiTextView bottomText = ViewBindings.findChildViewById(rootView, id_);
      if (bottomText == null) {
        break missingId;
      }

      return new LayoutFormElementSelectorBinding((LinearLayout) rootView, title, infoText, selector, bottomText);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
