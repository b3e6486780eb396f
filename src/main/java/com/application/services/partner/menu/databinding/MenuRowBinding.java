package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for a menu row; the included two-text layout is not exposed, so its views are reached
 * only through the root.
 */
public final class MenuRowBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Items recycler list. */
  public final RecyclerView itemsList;

  /** Primary title text. */
  public final SushiTextView titleText;

  /** Secondary subtitle text. */
  public final SushiTextView subtitleText;

  /** The included two-text layout is accepted but not kept. */
  public MenuRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList,
      @NonNull LayoutTwoTextHorizontalBinding layoutTwoText,
      @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText) {
    // The layoutTwoText argument is dropped here, so no field refers to it.
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the constraint root passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
