package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.FloatingBottomNavContainer;
import com.application.services.partner.utils.aerobar.AerobarContainerView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

/**
 * View references for the tabbed main screen: the tab pager, the bottom navigation (plain or
 * floating), the aerobar strip, the business switch, the info line and the fragment container.
 */
public final class ActivityTabbedMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SushiBottomNavigationView navView;

  @NonNull
  public final FloatingBottomNavContainer floatingNavContainer;

  @NonNull
  public final AerobarContainerView aerobarContainer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View progressView;

  @NonNull
  public final View switchBusiness;

  @NonNull
  public final TextView switchBusinessLabel;

  @NonNull
  public final SushiTextView tvInfo;

  public ActivityTabbedMainBinding(@NonNull ConstraintLayout parentCL, @NonNull FrameLayout container,
      @NonNull ViewPager2 viewPager, @NonNull SushiBottomNavigationView navView,
      @NonNull FloatingBottomNavContainer floatingNavContainer,
      @NonNull AerobarContainerView aerobarContainer, @NonNull View viewLine,
      @NonNull View progressView, @NonNull View switchBusiness, @NonNull TextView switchBusinessLabel,
      @NonNull SushiTextView tvInfo) {
    this.parentCL = parentCL;
    this.container = container;
    this.viewPager = viewPager;
    this.navView = navView;
    this.floatingNavContainer = floatingNavContainer;
    this.aerobarContainer = aerobarContainer;
    this.viewLine = viewLine;
    this.progressView = progressView;
    this.switchBusiness = switchBusiness;
    this.switchBusinessLabel = switchBusinessLabel;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActivityTabbedMainBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_tabbed_main, null, false);
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) l0.N(id, root);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) l0.N(id, root);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navView;
      SushiBottomNavigationView navView = (SushiBottomNavigationView) l0.N(id, root);
      if (navView == null) {
        break missingId;
      }

      id = R.id.floatingNavContainer;
      FloatingBottomNavContainer floatingNavContainer = (FloatingBottomNavContainer) l0.N(id, root);
      if (floatingNavContainer == null) {
        break missingId;
      }

      id = R.id.aerobarContainer;
      AerobarContainerView aerobarContainer = (AerobarContainerView) l0.N(id, root);
      if (aerobarContainer == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = l0.N(id, root);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = l0.N(id, root);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.switchBusiness;
      View switchBusiness = l0.N(id, root);
      if (switchBusiness == null) {
        break missingId;
      }

      id = R.id.switchBusinessLabel;
      TextView switchBusinessLabel = (TextView) l0.N(id, root);
      if (switchBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SushiTextView tvInfo = (SushiTextView) l0.N(id, root);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityTabbedMainBinding((ConstraintLayout) root, container, viewPager, navView,
          floatingNavContainer, aerobarContainer, viewLine, progressView, switchBusiness,
          switchBusinessLabel, tvInfo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return parentCL;
  }
}
