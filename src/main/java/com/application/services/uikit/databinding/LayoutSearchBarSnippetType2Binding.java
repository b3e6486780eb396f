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
import com.application.services.uikit.customviews.SearchBarView;

/**
 * View references of the layout_search_bar_snippet_type2 layout.
 */
public final class LayoutSearchBarSnippetType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBarView searchBarView;

  @NonNull
  public final LinearLayout container;

  public LayoutSearchBarSnippetType2Binding(@NonNull LinearLayout rootView, @NonNull SearchBarView searchBarView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.searchBarView = searchBarView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarSnippetType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarSnippetType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_bar_snippet_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarSnippetType2Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.searchBarView;
      SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id_);
      if (searchBarView == null) {
        break missingId;
      }

      id_ = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }

      return new LayoutSearchBarSnippetType2Binding((LinearLayout) rootView, searchBarView, container);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
