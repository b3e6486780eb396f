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
import com.application.services.partner.ads.view.seekbar.RangeSeekBar;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_offer_construct layout.
 */
public final class LayoutOfferConstructBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final RangeSeekBar percentageSeekbar;

  @NonNull
  public final SushiTextView constructTextPercentage;

  @NonNull
  public final RecyclerView maxCapRv;

  @NonNull
  public final SushiTextView constructTextFlat;

  @NonNull
  public final SushiTextView constructTextAmount;

  @NonNull
  public final LinearLayout insightsContainer;

  @NonNull
  public final SushiTextView insightsText;

  @NonNull
  public final LinearLayout movContainer;

  @NonNull
  public final SushiTextView movTitle;

  @NonNull
  public final SushiTextView footerText;

  @NonNull
  public final SushiTextView movSelector;

  public LayoutOfferConstructBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView title, @NonNull RangeSeekBar percentageSeekbar, @NonNull SushiTextView constructTextPercentage, @NonNull RecyclerView maxCapRv, @NonNull SushiTextView constructTextFlat, @NonNull SushiTextView constructTextAmount, @NonNull LinearLayout insightsContainer, @NonNull SushiTextView insightsText, @NonNull LinearLayout movContainer, @NonNull SushiTextView movTitle, @NonNull SushiTextView footerText, @NonNull SushiTextView movSelector) {
    this.rootView = rootView;
    this.title = title;
    this.percentageSeekbar = percentageSeekbar;
    this.constructTextPercentage = constructTextPercentage;
    this.maxCapRv = maxCapRv;
    this.constructTextFlat = constructTextFlat;
    this.constructTextAmount = constructTextAmount;
    this.insightsContainer = insightsContainer;
    this.insightsText = insightsText;
    this.movContainer = movContainer;
    this.movTitle = movTitle;
    this.footerText = footerText;
    this.movSelector = movSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfferConstructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfferConstructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_construct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfferConstructBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.percentageSeekbar;
      RangeSeekBar percentageSeekbar = ViewBindings.findChildViewById(rootView, id_);
      if (percentageSeekbar == null) {
        break missingId;
      }

      id_ = R.id.constructTextPercentage;
      SushiTextView constructTextPercentage = ViewBindings.findChildViewById(rootView, id_);
      if (constructTextPercentage == null) {
        break missingId;
      }

      id_ = R.id.maxCapRv;
      RecyclerView maxCapRv = ViewBindings.findChildViewById(rootView, id_);
      if (maxCapRv == null) {
        break missingId;
      }

      id_ = R.id.constructTextFlat;
      SushiTextView constructTextFlat = ViewBindings.findChildViewById(rootView, id_);
      if (constructTextFlat == null) {
        break missingId;
      }

      id_ = R.id.constructTextAmount;
      SushiTextView constructTextAmount = ViewBindings.findChildViewById(rootView, id_);
      if (constructTextAmount == null) {
        break missingId;
      }

      id_ = R.id.insightsContainer;
      LinearLayout insightsContainer = ViewBindings.findChildViewById(rootView, id_);
      if (insightsContainer == null) {
        break missingId;
      }

      id_ = R.id.insightsText;
      SushiTextView insightsText = ViewBindings.findChildViewById(rootView, id_);
      if (insightsText == null) {
        break missingId;
      }

      id_ = R.id.movContainer;
      LinearLayout movContainer = ViewBindings.findChildViewById(rootView, id_);
      if (movContainer == null) {
        break missingId;
      }

      id_ = R.id.movTitle;
      SushiTextView movTitle = ViewBindings.findChildViewById(rootView, id_);
      if (movTitle == null) {
        break missingId;
      }

      id_ = R.id.footerText;
      SushiTextView footerText = ViewBindings.findChildViewById(rootView, id_);
      if (footerText == null) {
        break missingId;
      }

      id_ = R.id.movSelector;
      SushiTextView movSelector = ViewBindings.findChildViewById(rootView, id_);
      if (movSelector == null) {
        break missingId;
      }

      return new LayoutOfferConstructBinding((LinearLayout) rootView, title, percentageSeekbar, constructTextPercentage, maxCapRv, constructTextFlat, constructTextAmount, insightsContainer, insightsText, movContainer, movTitle, footerText, movSelector);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
