package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * The image-text snippet type 33 layout.
 */
public final class ImageTextSnippet33LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ImageTextSnippet33LayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextSnippet33LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextSnippet33LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_text_snippet_type_33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextSnippet33LayoutBinding bind(@NonNull View rootView) {
    return new ImageTextSnippet33LayoutBinding((FrameLayout) rootView);
  }
}
