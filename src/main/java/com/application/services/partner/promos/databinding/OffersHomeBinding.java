package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_offers_home layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class OffersHomeBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  public final RecyclerView infoRv;

  public final ProgressBar progressBar;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final View navDrawer;

  public final SushiButton okayButton;

  public final SushiButton backButton;

  public final LinearLayout valueSelectorRadioGroupContainer;

  public final SushiTextView tvTitle;

  public final RadioGroup rgValues;

  public final ImageView ivClose;

  /** The replacement offer tracking page's list, no-content view and button, set by {@link #bind(View)}. */
  @Nullable
  public RecyclerView rv;

  @Nullable
  public NoContentView noContentView;

  @Nullable
  public SushiButton primaryButton;

  public OffersHomeBinding(@NonNull ViewGroup rootView, RecyclerView infoRv, ProgressBar progressBar, ViewPager2 viewPager, TabLayout tabLayout, Toolbar toolbar, View navDrawer, SushiButton okayButton, SushiButton backButton, LinearLayout valueSelectorRadioGroupContainer, SushiTextView tvTitle, RadioGroup rgValues, ImageView ivClose) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.navDrawer = navDrawer;
    this.okayButton = okayButton;
    this.backButton = backButton;
    this.valueSelectorRadioGroupContainer = valueSelectorRadioGroupContainer;
    this.tvTitle = tvTitle;
    this.rgValues = rgValues;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offers_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersHomeBinding bind(@NonNull View rootView) {
    RecyclerView infoRv = ViewBindings.findChildViewById(rootView, R.id.infoRv);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    View navDrawer = ViewBindings.findChildViewById(rootView, R.id.navDrawer);
    SushiButton okayButton = ViewBindings.findChildViewById(rootView, R.id.okayButton);
    SushiButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
    LinearLayout valueSelectorRadioGroupContainer = ViewBindings.findChildViewById(rootView, R.id.valueSelectorRadioGroupContainer);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    RadioGroup rgValues = ViewBindings.findChildViewById(rootView, R.id.rgValues);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
    OffersHomeBinding binding = new OffersHomeBinding((ViewGroup) rootView, infoRv, progressBar, viewPager, tabLayout, toolbar, navDrawer, okayButton, backButton, valueSelectorRadioGroupContainer, tvTitle, rgValues, ivClose);
    binding.rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    binding.noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
    binding.primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    return binding;
  }
}
