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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_selectable_button_with_tag layout.
 */
public final class LayoutSelectableButtonWithTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView tag;

  public LayoutSelectableButtonWithTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull SushiTextView title, @NonNull SushiTextView tag) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.title = title;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableButtonWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableButtonWithTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_selectable_button_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableButtonWithTagBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id_);
      if (llContainer == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.tag;
      SushiTextView tag = ViewBindings.findChildViewById(rootView, id_);
      if (tag == null) {
        break missingId;
      }

      return new LayoutSelectableButtonWithTagBinding((LinearLayout) rootView, llContainer, title, tag);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
