package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the tabs layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class TabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiTextView tvHeader;

  public final TabLayout tabs;

  public final TimeIntervalBinding tvTimeInterval;

  public final ViewPager2 viewPager;

  public TabsBinding(@NonNull LinearLayout rootView, SushiTextView tvHeader, TabLayout tabs, TimeIntervalBinding tvTimeInterval, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tabs = tabs;
    this.tvTimeInterval = tvTimeInterval;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    SushiTextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
    TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
    View tvTimeIntervalView = ViewBindings.findChildViewById(rootView, R.id.tvTimeInterval);
    TimeIntervalBinding tvTimeInterval = tvTimeIntervalView == null ? null : TimeIntervalBinding.bind(tvTimeIntervalView);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    return new TabsBinding((LinearLayout) rootView, tvHeader, tabs, tvTimeInterval, viewPager);
  }

  /** The included time-interval chip (id tvTimeInterval): its root and the label tvTrendsBy. */
  public static final class TimeIntervalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final SushiTextView tvTrendsBy;

    public TimeIntervalBinding(@NonNull View rootView, SushiTextView tvTrendsBy) {
      this.rootView = rootView;
      this.tvTrendsBy = tvTrendsBy;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static TimeIntervalBinding bind(@NonNull View rootView) {
      SushiTextView tvTrendsBy = ViewBindings.findChildViewById(rootView, R.id.tvTrendsBy);
      return new TimeIntervalBinding(rootView, tvTrendsBy);
    }
  }
}
