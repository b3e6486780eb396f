/*
 * Wraps several layouts in one binding type, keeping their children in role-neutral fields:
 * firstView, secondView, thirdView, container and footerGroup. Each constructor fixes variant, and
 * getRoot reads variant to cast container back to the root type that layout uses, so what each
 * field holds depends on which constructor built the binding. inflate builds variant 0 from the
 * custom offer preview sheet.
 */
package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class ConfigurableLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View firstView;

  @NonNull
  public final ViewGroup footerGroup;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  // Which of the merged layouts this binding holds; decides the root view's type.
  public final int variant;

  public ConfigurableLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final SushiButton primaryView, @NonNull final ProgressBar secondaryView,
      @NonNull final RecyclerView footerGroup, @NonNull final Toolbar containerView) {
    // Variant 2 maps the button to firstView, the ProgressBar to secondView, the Toolbar to
    // thirdView and the list to footerGroup, with the LinearLayout root as container.
    this.variant = 2;
    this.container = rootView;
    this.firstView = primaryView;
    this.secondView = secondaryView;
    this.footerGroup = footerGroup;
    this.thirdView = containerView;
  }

  public ConfigurableLayoutBinding(@NonNull final ProgressBar progressBar,
      @NonNull final Toolbar toolbar, @NonNull final ConstraintLayout rootLayout,
      @NonNull final RecyclerView recyclerView, @NonNull final NoContentView noContentView) {
    // Variant 3 puts the Toolbar first, the NoContentView second and the ProgressBar third; its
    // ConstraintLayout root falls to getRoot's default branch.
    this.variant = 3;
    this.container = rootLayout;
    this.footerGroup = recyclerView;
    this.firstView = toolbar;
    this.secondView = noContentView;
    this.thirdView = progressBar;
  }

  public ConfigurableLayoutBinding(final int variant,
      @NonNull final View firstView, @NonNull final View secondView,
      @NonNull final View thirdView, @NonNull final ViewGroup container,
      @NonNull final ViewGroup footerGroup) {
    // The caller chooses variant here, so it must agree with container's type: 0 and 2 need a
    // LinearLayout, any other value a ConstraintLayout, or getRoot throws ClassCastException.
    this.variant = variant;
    this.container = container;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.footerGroup = footerGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    ViewGroup container = this.container;
    int classId = variant;
    // For example, inflate passes 0 with a LinearLayout root, so case 0 returns it; variant 3 has
    // no case and takes the default ConstraintLayout cast.
    switch (classId) {
      case 1: {
        return (ConstraintLayout) container;
      }
      case 2: {
        return (LinearLayout) container;
      }
      case 0: {
        return (LinearLayout) container;
      }
      default: {
        return (ConstraintLayout) container;
      }
    }
  }

  /**
   * The loader of the layouts that hold one (variant 2 keeps its ProgressBar as secondView, variant 3
   * as thirdView); null for the others.
   */
  @Nullable
  public View getProgressBar() {
    // secondView is tested first, so a ProgressBar there is returned even when thirdView also
    // holds one.
    if (secondView instanceof ProgressBar) {
      return secondView;
    }
    return thirdView instanceof ProgressBar ? thirdView : null;
  }

  /**
   * Inflates the custom offer preview sheet (layout custom_offer_preview_sheet) as variant 0: the
   * confirm button is firstView, the close icon secondView, the title thirdView and the preview
   * list footerGroup.
   */
  @NonNull
  public static ConfigurableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the root take layout params from
    // parent; the view is added by hand only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.custom_offer_preview_sheet, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ConfigurableLayoutBinding(0, root.findViewById(R.id.previewSheetConfirm),
        root.findViewById(R.id.previewSheetClose), root.findViewById(R.id.previewSheetTitle),
        (LinearLayout) root, (ViewGroup) root.findViewById(R.id.previewSheetList));
  }
}
