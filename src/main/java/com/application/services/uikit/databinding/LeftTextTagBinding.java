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
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the layout_left_text_tag layout.
 */
public final class LeftTextTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView leftText;

  @NonNull
  public final SushiTag tag;

  public LeftTextTagBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView leftText, @NonNull SushiTag tag) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftTextTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftTextTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_text_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftTextTagBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.leftText;
      SushiTextView leftText = ViewBindings.findChildViewById(rootView, id_);
      if (leftText == null) {
        break missingId;
      }

      id_ = R.id.tag;
      SushiTag tag = ViewBindings.findChildViewById(rootView, id_);
      if (tag == null) {
        break missingId;
      }

      return new LeftTextTagBinding((LinearLayout) rootView, leftText, tag);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
