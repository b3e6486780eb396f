/*
 * Holds fourteen views of a tabbed screen, including a ViewPager2 and a TabLayout, as final fields
 * set once by a subclass constructor. No variables are declared and zero observed fields are
 * passed to ViewDataBinding, so this class links no views to each other or to data; any link
 * between tabs and pager is made outside it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TabbedPagerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Set in the static block, so it is not a compile-time constant and is read at run time rather
    // than inlined as 0.
    DEFAULT_VALUE = 0;
  }

  /**
   * Several arguments share HPImageView, HPIconTextView, HPTextView or ConstraintLayout, so
   * argument order in the subclass call decides which view each field gets.
   */
  public TabbedPagerBinding(Object _bindingComponent,
      View _root, HPImageView logoImage,
      ConstraintLayout contentLayout, HPIconTextView titleIcon, LinearLayoutCompat tabContainer,
      HPImageView avatarImage, HPTextView titleText, HPIconTextView searchIcon,
      ViewPager2 viewPager, HPIconTextView actionIcon, ConstraintLayout toolbarLayout,
      HPIconTextView helpIcon, View viewGuide, HPTextView subtitle, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleIcon = titleIcon;
    this.tabContainer = tabContainer;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
    this.actionIcon = actionIcon;
    this.toolbarLayout = toolbarLayout;
    this.helpIcon = helpIcon;
    this.viewGuide = viewGuide;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
  }

  public final HPImageView logoImage;

  public final ConstraintLayout contentLayout;

  public final HPIconTextView titleIcon;

  public final LinearLayoutCompat tabContainer;

  public final HPImageView avatarImage;

  public final HPTextView titleText;

  public final HPIconTextView searchIcon;

  public final ViewPager2 viewPager;

  public final HPIconTextView actionIcon;

  public final ConstraintLayout toolbarLayout;

  public final HPIconTextView helpIcon;

  public final View viewGuide;

  public final HPTextView subtitle;

  public final TabLayout tabLayout;
}
