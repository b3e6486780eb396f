/*
 * Binds a sheet made of a no-content view, a list and a loader, for two possible layouts. inflate
 * builds the ConstraintLayout variant and marks it layoutType 0, the FrameLayout constructor marks
 * it 1, and getRoot reads that flag to cast the root back. The fields are typed as ViewGroup or
 * View so that both variants fit. getProgressView and getPbLoader are two names for the same
 * contentView.
 */
package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class ToggleContainerBinding implements ViewBinding {

  // Which layout this binding was built from: 0 for the ConstraintLayout one, 1 for the FrameLayout one.
  public final int layoutType;

  /**
   * Typed as ViewGroup so either root type fits; getRoot casts it back according to layoutType.
   */
  @NonNull public final ViewGroup rootContainer;

  @NonNull public final ViewGroup secondaryContainer;

  @NonNull public final NoContentView noContentView;

  @NonNull public final View contentView;

  /**
   * ConstraintLayout variant: secondaryContainer holds the RecyclerView and contentView holds the
   * ProgressBar. The argument order differs from the field order.
   */
  public ToggleContainerBinding(
      @NonNull final ConstraintLayout rootContainer,
      @NonNull final NoContentView noContentView,
      @NonNull final RecyclerView secondaryContainer,
      @NonNull final ProgressBar contentView) {
    this.layoutType = 0;
    this.rootContainer = rootContainer;
    this.secondaryContainer = secondaryContainer;
    this.noContentView = noContentView;
    this.contentView = contentView;
  }

  public ToggleContainerBinding(
      @NonNull final FrameLayout rootContainer,
      @NonNull final FrameLayout secondaryContainer,
      @NonNull final NoContentView noContentView,
      @NonNull final FrameLayout contentView) {
    this.layoutType = 1;
    this.rootContainer = rootContainer;
    this.secondaryContainer = secondaryContainer;
    this.noContentView = noContentView;
    this.contentView = contentView;
  }

  /** The order timeline sheet (order_timeline_sheet): the list, its loader and the no-content view. */
  @NonNull
  public static ToggleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout parameters. When
    // attachToParent is true, it is added with addView afterwards.
    View root = inflater.inflate(com.application.services.partner.R.layout.order_timeline_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The three children are resolved with findViewById using ids from
    // com.application.services.partner.R and cast directly to their expected types.
    return new ToggleContainerBinding(
        (ConstraintLayout) root,
        (NoContentView) root.findViewById(com.application.services.partner.R.id.noContentView),
        (RecyclerView) root.findViewById(com.application.services.partner.R.id.secondaryContainer),
        (ProgressBar) root.findViewById(com.application.services.partner.R.id.contentView));
  }

  /** The root under the name the timeline sheet reads. */
  @NonNull
  public ViewGroup getRootLayout() {
    return rootContainer;
  }

  /** The loader (contentView) under the names the timeline sheet reads. */
  @NonNull
  public View getProgressView() {
    return contentView;
  }

  @NonNull
  public View getPbLoader() {
    return contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootContainer;
      default:
        return (FrameLayout) rootContainer;
    }
  }
}
