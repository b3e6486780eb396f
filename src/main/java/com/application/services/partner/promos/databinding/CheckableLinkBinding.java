package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_checkable_link layout.
 */
public final class CheckableLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvCheckableText;

  /** The row's checkbox, set by {@link #bind(View)}. */
  @Nullable
  public CheckBox checkBox;

  public CheckableLinkBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvCheckableText) {
    this.rootView = rootView;
    this.tvCheckableText = tvCheckableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkable_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableLinkBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvCheckableText;
      SushiTextView tvCheckableText = ViewBindings.findChildViewById(rootView, id_);
      if (tvCheckableText == null) {
        break missingId;
      }

      CheckableLinkBinding binding = new CheckableLinkBinding((LinearLayout) rootView, tvCheckableText);
      binding.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
