package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_zm_fab layout.
 */
public final class ZmFabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SushiTextView text;

  public ZmFabBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage, @NonNull SushiTextView text) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zm_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFabBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id_);
      if (leftImage == null) {
        break missingId;
      }

      id_ = R.id.text;
      SushiTextView text = ViewBindings.findChildViewById(rootView, id_);
      if (text == null) {
        break missingId;
      }

      return new ZmFabBinding((LinearLayout) rootView, leftImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
