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
 * View references of the layout_offer_date_selection layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class OfferDateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout daysOfWeekContainer;

  public final SushiTextView daysOfWeekTitle;

  public final RecyclerView daysOfWeekRv;

  public final SushiTextView dateSelector;

  /** The row's title and the note below the dates, set by {@link #bind(View)}. */
  public SushiTextView offerDateSelectionTitle;

  public SushiTextView offerDateSelectionBottomText;

  public OfferDateSelectionBinding(@NonNull LinearLayout rootView, LinearLayout daysOfWeekContainer, SushiTextView daysOfWeekTitle, RecyclerView daysOfWeekRv, SushiTextView dateSelector) {
    this.rootView = rootView;
    this.daysOfWeekContainer = daysOfWeekContainer;
    this.daysOfWeekTitle = daysOfWeekTitle;
    this.daysOfWeekRv = daysOfWeekRv;
    this.dateSelector = dateSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDateSelectionBinding bind(@NonNull View rootView) {
    LinearLayout daysOfWeekContainer = ViewBindings.findChildViewById(rootView, R.id.daysOfWeekContainer);
    SushiTextView daysOfWeekTitle = ViewBindings.findChildViewById(rootView, R.id.daysOfWeekTitle);
    RecyclerView daysOfWeekRv = ViewBindings.findChildViewById(rootView, R.id.daysOfWeekRv);
    SushiTextView dateSelector = ViewBindings.findChildViewById(rootView, R.id.dateSelector);
    OfferDateSelectionBinding binding = new OfferDateSelectionBinding((LinearLayout) rootView, daysOfWeekContainer, daysOfWeekTitle, daysOfWeekRv, dateSelector);
    binding.offerDateSelectionTitle = ViewBindings.findChildViewById(rootView, R.id.offerDateSelectionTitle);
    binding.offerDateSelectionBottomText = ViewBindings.findChildViewById(rootView, R.id.offerDateSelectionBottomText);
    return binding;
  }
}
