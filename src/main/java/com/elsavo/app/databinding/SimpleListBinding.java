/*
 * Holds four views of a list screen as final fields set by a subclass constructor, plus two
 * getters that return the header image and list fields under other names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SimpleListBinding extends androidx.databinding.ViewDataBinding {
  public SimpleListBinding(Object _bindingComponent,
      View _root, HPImageView headerImageView,
      RecyclerView recyclerView, HPTextView subtitleTextView, HPTextView titleTextView) {
    super(_bindingComponent, _root, 0);
    this.headerImageView = headerImageView;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public final HPImageView headerImageView;

  public final RecyclerView recyclerView;

  public final HPTextView subtitleTextView;

  public final HPTextView titleTextView;

  // The refund details screen's names for the views of this layout.

  /** back_hiv. */
  public HPImageView getHeaderImage() {
    // Same object as headerImageView, so the field and getter are interchangeable.
    return headerImageView;
  }

  /** cart_item_rv. */
  public RecyclerView getItemList() {
    // Returns recyclerView itself; the two text fields have no getter and are read directly.
    return recyclerView;
  }
}
