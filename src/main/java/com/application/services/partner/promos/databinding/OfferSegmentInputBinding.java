package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the offer_segment_input layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class OfferSegmentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout mainContainer;

  public final SushiTextView bannerText;

  public final RecyclerView userTypeRv;

  public final SushiTextView footerText;

  public final LinearLayout mealTimeContainer;

  public final SushiTextView mealTimeTitle;

  public final SushiTextView mealTimeSelector;

  public final SushiTextView title;

  public OfferSegmentInputBinding(@NonNull LinearLayout rootView, LinearLayout mainContainer, SushiTextView bannerText, RecyclerView userTypeRv, SushiTextView footerText, LinearLayout mealTimeContainer, SushiTextView mealTimeTitle, SushiTextView mealTimeSelector, SushiTextView title) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.bannerText = bannerText;
    this.userTypeRv = userTypeRv;
    this.footerText = footerText;
    this.mealTimeContainer = mealTimeContainer;
    this.mealTimeTitle = mealTimeTitle;
    this.mealTimeSelector = mealTimeSelector;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSegmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferSegmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_segment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferSegmentInputBinding bind(@NonNull View rootView) {
    LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);
    SushiTextView bannerText = ViewBindings.findChildViewById(rootView, R.id.bannerText);
    RecyclerView userTypeRv = ViewBindings.findChildViewById(rootView, R.id.userTypeRv);
    SushiTextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
    LinearLayout mealTimeContainer = ViewBindings.findChildViewById(rootView, R.id.mealTimeContainer);
    SushiTextView mealTimeTitle = ViewBindings.findChildViewById(rootView, R.id.mealTimeTitle);
    SushiTextView mealTimeSelector = ViewBindings.findChildViewById(rootView, R.id.mealTimeSelector);
    SushiTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    return new OfferSegmentInputBinding((LinearLayout) rootView, mainContainer, bannerText, userTypeRv, footerText, mealTimeContainer, mealTimeTitle, mealTimeSelector, title);
  }
}
