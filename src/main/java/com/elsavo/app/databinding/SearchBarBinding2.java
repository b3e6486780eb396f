/*
 * Abstract holder for a search layout with an edit field, a search image, a clear image and a
 * RecyclerView, each stored in a final field by the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class SearchBarBinding2 extends ViewDataBinding {

  @NonNull public final RecyclerView recycler;

  @NonNull public final HPImageView searchIcon;

  @NonNull public final HPImageView clearIcon;

  @NonNull public final AppCompatEditText searchInput;

  public SearchBarBinding2(Object _bindingComponent, View _root,
      RecyclerView recycler, HPImageView searchIcon, HPImageView clearIcon,
      AppCompatEditText searchInput) {
    // Passes 0, so the typed text is not observed by this binding and must be read from
    // searchInput.
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
  }
}
