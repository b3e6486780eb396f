/*
 * Holds the views of a coordinator-rooted list screen: an AppBarLayout, a Toolbar kept as
 * placeHolder, a title, a list, a ProgressBar, a NoContentView, an image, an action button and a
 * constraint Group. There is no bind or inflate method, so callers build it through the
 * constructor with views they have already found, and getRoot returns the CoordinatorLayout.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar pbItems;

  @NonNull
  public final Toolbar placeHolder;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final CoordinatorLayout rootView;

  public CoordinatorListBinding(@NonNull final ImageView imageView,
      @NonNull final LinearLayout contentLayout, @NonNull final ProgressBar pbItems,
      @NonNull final Toolbar placeHolder, @NonNull final Group group,
      @NonNull final CoordinatorLayout rootView, @NonNull final RecyclerView listItem,
      @NonNull final NoContentView noContentView, @NonNull final AppBarLayout appBar,
      @NonNull final SushiButton actionButton, @NonNull final SushiTextView title) {
    // The parameters come in a different order from the fields, with imageView first and rootView
    // sixth, so a call must follow the parameter list, not the field list.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.title = title;
    this.group = group;
    this.pbItems = pbItems;
    this.listItem = listItem;
    this.placeHolder = placeHolder;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
