/*
 * Holds a HorizontalScrollView root and the RecyclerView inside it, both from the constructor.
 * getRoot returns the scroll view, not the list.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ScrollRecyclerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
