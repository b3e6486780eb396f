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
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiSwitch;

/**
 * View references of the layout_multi_res_selector layout.
 */
public final class LayoutMultiResSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView selector;

  @NonNull
  public final SushiSwitch selectedResToggle;

  @NonNull
  public final LinearLayout selectedResContainer;

  @NonNull
  public final SushiTextView bottomText;

  @NonNull
  public final SushiTextView title;

  public LayoutMultiResSelectorBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView selector, @NonNull SushiSwitch selectedResToggle, @NonNull LinearLayout selectedResContainer, @NonNull SushiTextView bottomText, @NonNull SushiTextView title) {
    this.rootView = rootView;
    this.selector = selector;
    this.selectedResToggle = selectedResToggle;
    this.selectedResContainer = selectedResContainer;
    this.bottomText = bottomText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiResSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiResSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_res_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiResSelectorBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.selector;
      SushiTextView selector = ViewBindings.findChildViewById(rootView, id_);
      if (selector == null) {
        break missingId;
      }

      id_ = R.id.selectedResToggle;
      SushiSwitch selectedResToggle = ViewBindings.findChildViewById(rootView, id_);
      if (selectedResToggle == null) {
        break missingId;
      }

      id_ = R.id.selectedResContainer;
      LinearLayout selectedResContainer = ViewBindings.findChildViewById(rootView, id_);
      if (selectedResContainer == null) {
        break missingId;
      }

      id_ = R.id.bottomText;
      SushiTextView bottomText = ViewBindings.findChildViewById(rootView, id_);
      if (bottomText == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      return new LayoutMultiResSelectorBinding((LinearLayout) rootView, selector, selectedResToggle, selectedResContainer, bottomText, title);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
