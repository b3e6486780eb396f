package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A header with tabs: title, the time interval label, the tab row and the pager of each tab's graphs.
 */
public final class TabbedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvHeader;

  @NonNull
  public final SushiTextView tvTimeInterval;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabbedLayoutBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvHeader, @NonNull SushiTextView tvTimeInterval, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvTimeInterval = tvTimeInterval;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /** The tab row and the interval label, under the other names the header renderer uses. */
  @NonNull
  public TabLayout getTabs() {
    return tabLayout;
  }

  @NonNull
  public SushiTextView getTimeIntervalSelector() {
    return tvTimeInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabbed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvHeader;
      SushiTextView tvHeader = (SushiTextView) l0.N(id, rootView);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval;
      SushiTextView tvTimeInterval = (SushiTextView) l0.N(id, rootView);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) l0.N(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) l0.N(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedLayoutBinding((LinearLayout) rootView, tvHeader, tvTimeInterval, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
