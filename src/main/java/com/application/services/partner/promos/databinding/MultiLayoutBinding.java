/*
 * Serves three different layouts through one binding type, keeping their children in shared fields
 * whose meaning depends on variant. The constructors set variant to 0, 1 or 2, and getRoot uses it
 * to pick and cast the root: rootView for variants 0 and 1, containerView for variant 2. bind
 * builds only variant 2: it looks up seven children, throws with the first missing id, and then
 * fills five extra public fields with typed references to the pager, tabs, close button and menu
 * button.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.fab.MenuFab;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

public final class MultiLayoutBinding implements ViewBinding {
  /**
   * Root for variants 0 and 1; in variant 2 it holds the placeholder ImageView, while the root
   * itself sits in containerView.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final ViewGroup containerView;

  @NonNull
  public final ViewGroup listView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View primaryView;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final View titleView;

  // Which of the merged layouts this binding holds; decides the root view's type.
  public final int variant;

  public MultiLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final SushiButton primaryView, @NonNull final SushiButton secondaryView,
      @NonNull final SushiTextView titleView, @NonNull final RecyclerView listView,
      @NonNull final SushiTextView loadingView, @NonNull final ConstraintLayout containerView,
      @NonNull final ConstraintLayout container) {
    // Variant 0 has two ConstraintLayout parameters, so containerView and container must be passed
    // in this order, since the compiler cannot tell them apart.
    this.variant = 0;
    this.rootView = rootView;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.containerView = containerView;
  }

  public MultiLayoutBinding(@NonNull final FrameLayout rootView,
      @NonNull final SushiButton primaryView, @NonNull final SushiTextView titleView,
      @NonNull final NoContentView secondaryView, @NonNull final ProgressBar loadingView,
      @NonNull final FrameLayout listView, @NonNull final Container containerView,
      @NonNull final Toolbar container) {
    this.variant = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.titleView = titleView;
    this.secondaryView = secondaryView;
    this.loadingView = loadingView;
    this.listView = listView;
    this.containerView = containerView;
    this.container = container;
  }

  public MultiLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView placeHolder, @NonNull final AppCompatImageButton customClose,
      @NonNull final MenuFab fabAdd, @NonNull final SushiTabLayout tabLayout,
      @NonNull final View container, @NonNull final Toolbar toolBar,
      @NonNull final ViewPager2 viewPager) {
    this.variant = 2;
    // Variant 2 shifts every role: the root goes to containerView, the placeholder to rootView,
    // the close button to primaryView, the menu button to secondaryView, the tabs to titleView,
    // the container view to loadingView, the toolbar to listView and the pager to container.
    this.containerView = rootView;
    this.rootView = placeHolder;
    this.primaryView = customClose;
    this.secondaryView = fabAdd;
    this.titleView = tabLayout;
    this.loadingView = container;
    this.listView = toolBar;
    this.container = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The cast must match the constructor used: variant 0 built with a LinearLayout returns it,
    // while variant 2 reaches default and returns containerView, since rootView there is an
    // ImageView.
    switch (variant) {
      case 0: {
        return (LinearLayout) rootView;
      }
      case 1: {
        return (FrameLayout) rootView;
      }
      default: {
        return (ConstraintLayout) containerView;
      }
    }
  }

  /** Variant 2's pager (kept in container), under the name the promo home screen reads; set by {@link #bind(View)}. */
  public ViewPager2 contentView;

  /** Variant 2's pager under the name the promo home's dispatchers read (same as contentView); set by {@link #bind(View)}. */
  public ViewPager2 viewPager;

  /** Variant 2's tab row (kept in titleView); set by {@link #bind(View)}. */
  public SushiTabLayout titleText;

  /** Variant 2's close button (kept in primaryView); set by {@link #bind(View)}. */
  public AppCompatImageButton primaryButton;

  /** Variant 2's menu button (kept in secondaryView); set by {@link #bind(View)}. */
  public MenuFab secondaryButton;

  /**
   * Binds variant 2 (the promo home: a ConstraintLayout root holding the toolbar, tabs, pager,
   * close button, drawer button and menu button); a missing view fails with its id.
   */
  @NonNull
  public static MultiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup uses ViewBindings.findChildViewById, which searches the root's children and
    // their descendants but not the root itself, and returns null for a root that is not a
    // ViewGroup, in which case placeHolder is the id reported.
    int id_;
    missingId: {
      id_ = R.id.placeHolder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id_);
      if (placeHolder == null) {
        break missingId;
      }
      id_ = R.id.customClose;
      AppCompatImageButton customClose = ViewBindings.findChildViewById(rootView, id_);
      if (customClose == null) {
        break missingId;
      }
      id_ = R.id.fabAdd;
      MenuFab fabAdd = ViewBindings.findChildViewById(rootView, id_);
      if (fabAdd == null) {
        break missingId;
      }
      id_ = R.id.tabLayout;
      SushiTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id_);
      if (tabLayout == null) {
        break missingId;
      }
      id_ = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }
      id_ = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id_);
      if (toolBar == null) {
        break missingId;
      }
      id_ = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id_);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast only after all seven children are found; a root of another type throws
      // ClassCastException here.
      MultiLayoutBinding binding = new MultiLayoutBinding((ConstraintLayout) rootView, placeHolder,
          customClose, fabAdd, tabLayout, container, toolBar, viewPager);
      // The five typed fields are not final and are filled only here, so a binding made through
      // any constructor alone leaves them null; contentView and viewPager refer to the same pager.
      binding.contentView = viewPager;
      binding.viewPager = viewPager;
      binding.titleText = tabLayout;
      binding.primaryButton = customClose;
      binding.secondaryButton = fabAdd;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
