package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * Binding with two constructor shapes. Fields declared as View hold different widget types
 * depending on which constructor built the object.
 */
public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final SushiButton actionButton2;

  @NonNull
  public final SushiButton actionButton3;

  /**
   * This field is a Group from the first constructor and a ConstraintLayout from the second.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final NoContentView emptyView;

  /**
   * This field is a FrameLayout from the first constructor and a Barrier from the second.
   */
  @NonNull
  public final View footerGroup;

  /**
   * This field is a LineSeparator from the first constructor and a ProgressBar from the second.
   */
  @NonNull
  public final View listHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LineSeparator midButton;

  @NonNull
  public final Toolbar placeHolder;

  @NonNull
  public final ConstraintLayout rootView;

  public ToolbarListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SushiButton actionButton, @NonNull final SushiButton actionButton2,
      @NonNull final SushiButton actionButton3, @NonNull final LineSeparator midButton,
      @NonNull final Group contentLayout, @NonNull final FrameLayout footerGroup,
      @NonNull final NoContentView emptyView, @NonNull final RecyclerView listView,
      @NonNull final Toolbar placeHolder, @NonNull final LineSeparator listHeader) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.midButton = midButton;
    this.contentLayout = contentLayout;
    this.footerGroup = footerGroup;
    this.emptyView = emptyView;
    this.listView = listView;
    this.placeHolder = placeHolder;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This second shape fills footerGroup, listHeader and contentLayout with the barrier,
   * progressBar and errorLayout arguments. Callers must not assume those fields' concrete types.
   */
  public ToolbarListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final SushiButton actionButton,
      @NonNull final SushiButton actionButton2, @NonNull final SushiButton actionButton3,
      @NonNull final NoContentView emptyView, @NonNull final ProgressBar progressBar,
      @NonNull final ConstraintLayout errorLayout, @NonNull final RecyclerView listView,
      @NonNull final Toolbar placeHolder, @NonNull final LineSeparator midButton) {
    this.rootView = rootView;
    this.footerGroup = barrier;
    this.actionButton = actionButton;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.emptyView = emptyView;
    this.listHeader = progressBar;
    this.contentLayout = errorLayout;
    this.listView = listView;
    this.placeHolder = placeHolder;
    this.midButton = midButton;
  }
}
