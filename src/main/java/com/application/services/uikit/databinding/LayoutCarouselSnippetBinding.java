package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

/**
 * View references of the layout_carousel_snippet layout.
 */
public final class LayoutCarouselSnippetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carouselSnippetRv;

  public LayoutCarouselSnippetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView carouselSnippetRv) {
    this.rootView = rootView;
    this.carouselSnippetRv = carouselSnippetRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_carousel_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselSnippetBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.carouselSnippetRv;
      RecyclerView carouselSnippetRv = ViewBindings.findChildViewById(rootView, id_);
      if (carouselSnippetRv == null) {
        break missingId;
      }

      return new LayoutCarouselSnippetBinding((FrameLayout) rootView, carouselSnippetRv);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
