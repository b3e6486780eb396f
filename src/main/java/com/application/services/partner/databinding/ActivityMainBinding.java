/*
 * Holds the eleven views of one layout as final fields, each set once by the constructor. getRoot
 * returns the root ConstraintLayout, rootLayout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.FloatingBottomNavContainer;
import com.application.services.partner.utils.aerobar.AerobarContainerView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
   public final AerobarContainerView aerobarContainer;
   public final FloatingBottomNavContainer bottomNavContainer;
   public final SushiBottomNavigationView bottomNav;
   public final ProgressBar progressBar;
   public final ConstraintLayout rootLayout;
   public final View contentView;
   public final ConstraintLayout headerLayout;
   public final ViewPager2 viewPager;
   public final SushiTextView firstText;
   public final SushiTextView secondText;
   public final View extraView;

   /**
    * The parameter order differs from the field declarations, so callers must pass values in the
    * order listed here. Several parameters share a type: two ConstraintLayouts, two plain Views
    * and two SushiTextViews. Swapping same-typed arguments therefore compiles and silently mixes
    * up the views, because the constructor stores each one as given without checks.
    */
   public ActivityMainBinding(ConstraintLayout rootLayout, AerobarContainerView aerobarContainer, View contentView, FloatingBottomNavContainer bottomNavContainer, ViewPager2 viewPager, SushiBottomNavigationView bottomNav, ProgressBar progressBar, ConstraintLayout headerLayout, SushiTextView firstText, SushiTextView secondText, View extraView) {
      this.rootLayout = rootLayout;
      this.aerobarContainer = aerobarContainer;
      this.contentView = contentView;
      this.bottomNavContainer = bottomNavContainer;
      this.viewPager = viewPager;
      this.bottomNav = bottomNav;
      this.progressBar = progressBar;
      this.headerLayout = headerLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.extraView = extraView;
   }

   /**
    * Returns rootLayout, the first constructor argument, not headerLayout, the other
    * ConstraintLayout.
    */
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
