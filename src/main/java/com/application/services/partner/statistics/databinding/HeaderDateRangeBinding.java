package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A section header with its title and the selected date range.
 */
public final class HeaderDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvHeader;

  @NonNull
  public final SushiTextView tvDateRange;

  public HeaderDateRangeBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvHeader, @NonNull SushiTextView tvDateRange) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDateRangeBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvHeader;
      SushiTextView tvHeader = (SushiTextView) l0.N(id, rootView);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      SushiTextView tvDateRange = (SushiTextView) l0.N(id, rootView);
      if (tvDateRange == null) {
        break missingId;
      }

      return new HeaderDateRangeBinding((LinearLayout) rootView, tvHeader, tvDateRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
