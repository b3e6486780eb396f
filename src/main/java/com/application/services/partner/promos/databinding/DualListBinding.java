/*
 * Pairs a RecyclerView root with a second RecyclerView, listView; nothing here checks that they
 * are different objects, and getRoot returns the root.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView rootView;

  public DualListBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
