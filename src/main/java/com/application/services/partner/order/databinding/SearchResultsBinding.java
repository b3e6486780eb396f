/*
 * Holds the views of a ConstraintLayout screen built around a search field. These include three
 * nested ImageUploadBinding tabs, an empty-state group with a no-content view, a scrolling area, a
 * results list, an apply button and a toolbar with four texts. The constructor only stores its
 * eighteen arguments and resolves no ids, so the caller decides which view each field gets.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class SearchResultsBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView logoImage;

  @NonNull public final LinearLayout filterContainer;

  @NonNull public final EditText searchEditText;

  /**
   * firstTab, secondTab and thirdTab are nested bindings of the same type; reach their views
   * through each nested binding's fields.
   */
  @NonNull public final ImageUploadBinding firstTab;

  @NonNull public final ImageUploadBinding secondTab;

  @NonNull public final ImageUploadBinding thirdTab;

  /**
   * A ConstraintLayout Group only forwards visibility to the views it references, so showing or
   * hiding emptyGroup acts on all of them together.
   */
  @NonNull public final Group emptyGroup;

  @NonNull public final NoContentView noContentView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final FrameLayout overlayFrame;

  /**
   * Needs an adapter and a layout manager from the screen before it shows any rows.
   */
  @NonNull public final RecyclerView resultsList;

  @NonNull public final SushiButton applyButton;

  @NonNull public final Toolbar toolbar;

  @NonNull public final SushiTextView titleText;

  @NonNull public final SushiTextView subtitleText;

  @NonNull public final SushiTextView countText;

  @NonNull public final SushiTextView helperText;

  /**
   * The three ImageUploadBinding arguments and the four text view arguments share types, so
   * swapped positions still compile; keep the declared order.
   */
  public SearchResultsBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ImageView logoImage,
      @NonNull final LinearLayout filterContainer,
      @NonNull final EditText searchEditText,
      @NonNull final ImageUploadBinding firstTab,
      @NonNull final ImageUploadBinding secondTab,
      @NonNull final ImageUploadBinding thirdTab,
      @NonNull final Group emptyGroup,
      @NonNull final NoContentView noContentView,
      @NonNull final NestedScrollView scrollView,
      @NonNull final FrameLayout overlayFrame,
      @NonNull final RecyclerView resultsList,
      @NonNull final SushiButton applyButton,
      @NonNull final Toolbar toolbar,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final SushiTextView countText,
      @NonNull final SushiTextView helperText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.filterContainer = filterContainer;
    this.searchEditText = searchEditText;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.emptyGroup = emptyGroup;
    this.noContentView = noContentView;
    this.scrollView = scrollView;
    this.overlayFrame = overlayFrame;
    this.resultsList = resultsList;
    this.applyButton = applyButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
