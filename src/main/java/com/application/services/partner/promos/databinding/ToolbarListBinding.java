/*
 * Holds the views of the promo detail screen: a ConstraintLayout root with a toolbar, a list, an
 * empty view, a loader, three action buttons and separators. Two constructors accept two layout
 * shapes that put different view types in the raw fields, so each also fills a second set of
 * fields by role (toolbar, rvPreviewList, flProgress, bottomBarrier, divider and the three
 * buttons) whose meaning stays the same across shapes. bind builds the first shape, requiring ten
 * children and naming the first missing one.
 */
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
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final SushiButton actionButton2;

  @NonNull
  public final SushiButton actionButton3;

  /**
   * Holds the Group in the first shape and the error ConstraintLayout in the second.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final NoContentView emptyView;

  /**
   * Holds the FrameLayout loader in the first shape and the Barrier in the second.
   */
  @NonNull
  public final View footerGroup;

  /**
   * Holds the divider LineSeparator in the first shape and the ProgressBar in the second.
   */
  @NonNull
  public final View listHeader;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the button separator in the first shape; in the second the same separator is also
   * aliased as divider.
   */
  @NonNull
  public final LineSeparator midButton;

  @NonNull
  public final Toolbar placeHolder;

  @NonNull
  public final ConstraintLayout rootView;

  /** The same views under the names the promo detail screen reads. */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvPreviewList;

  /** The loader (the FrameLayout of the first shape, the ProgressBar of the second). */
  @NonNull
  public final View flProgress;

  /** What hides the action buttons (the Group of the first shape, the Barrier of the second). */
  @NonNull
  public final View bottomBarrier;

  /** The separator above the action buttons. */
  @NonNull
  public final View divider;

  @NonNull
  public final SushiButton firstButton;

  @NonNull
  public final SushiButton secondButton;

  @NonNull
  public final SushiButton thirdButton;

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
    // Role aliases for the first shape: the loader is the FrameLayout, bottomBarrier the Group and
    // divider the view from R.id.divider, not the separator kept in midButton.
    this.toolbar = placeHolder;
    this.rvPreviewList = listView;
    this.flProgress = footerGroup;
    this.bottomBarrier = contentLayout;
    this.divider = listHeader;
    this.firstButton = actionButton;
    this.secondButton = actionButton2;
    this.thirdButton = actionButton3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public ToolbarListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final SushiButton actionButton,
      @NonNull final SushiButton actionButton2, @NonNull final SushiButton actionButton3,
      @NonNull final NoContentView emptyView, @NonNull final ProgressBar progressBar,
      @NonNull final ConstraintLayout errorLayout, @NonNull final RecyclerView listView,
      @NonNull final Toolbar placeHolder, @NonNull final LineSeparator midButton) {
    this.rootView = rootView;
    // In this shape one Barrier fills both footerGroup and bottomBarrier, and one ProgressBar both
    // listHeader and flProgress, so the raw fields differ from the first shape while the role
    // fields keep their meaning.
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
    this.toolbar = placeHolder;
    this.rvPreviewList = listView;
    this.flProgress = progressBar;
    this.bottomBarrier = barrier;
    this.divider = midButton;
    this.firstButton = actionButton;
    this.secondButton = actionButton2;
    this.thirdButton = actionButton3;
  }

  /**
   * Binds the promo detail layout (the first shape: toolbar, list, loader, empty view and up to
   * three action buttons under a separator); a missing view fails with its id.
   */
  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.firstButton;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and gives
      // null for a root that is not a ViewGroup, in which case firstButton is the id reported.
      SushiButton firstButton = ViewBindings.findChildViewById(rootView, id_);
      if (firstButton == null) {
        break missingId;
      }
      id_ = R.id.secondButton;
      SushiButton secondButton = ViewBindings.findChildViewById(rootView, id_);
      if (secondButton == null) {
        break missingId;
      }
      id_ = R.id.thirdButton;
      SushiButton thirdButton = ViewBindings.findChildViewById(rootView, id_);
      if (thirdButton == null) {
        break missingId;
      }
      id_ = R.id.buttonSeparator;
      LineSeparator buttonSeparator = ViewBindings.findChildViewById(rootView, id_);
      if (buttonSeparator == null) {
        break missingId;
      }
      id_ = R.id.bottomBarrier;
      // bottomBarrier is looked up as a Group, the first shape's type; in the second shape the
      // same role holds a Barrier.
      Group bottomBarrier = ViewBindings.findChildViewById(rootView, id_);
      if (bottomBarrier == null) {
        break missingId;
      }
      id_ = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id_);
      if (flProgress == null) {
        break missingId;
      }
      id_ = R.id.emptyView;
      NoContentView emptyView = ViewBindings.findChildViewById(rootView, id_);
      if (emptyView == null) {
        break missingId;
      }
      id_ = R.id.rvPreviewList;
      RecyclerView rvPreviewList = ViewBindings.findChildViewById(rootView, id_);
      if (rvPreviewList == null) {
        break missingId;
      }
      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }
      id_ = R.id.divider;
      LineSeparator divider = ViewBindings.findChildViewById(rootView, id_);
      if (divider == null) {
        break missingId;
      }
      // Argument order follows the first constructor: buttonSeparator goes to midButton and
      // divider to listHeader; the root is cast only after all ten lookups pass.
      return new ToolbarListBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton,
          buttonSeparator, bottomBarrier, flProgress, emptyView, rvPreviewList, toolbar, divider);
    }
    // id_ keeps the id of the failed step, for example R.id.emptyView when the first six were
    // found, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
