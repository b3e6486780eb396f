package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import me.relex.circleindicator.CircleIndicator2;

/**
 * The sales (or rejections) section: heading, subtitle, the horizontal cards with their page indicator and the see-more link.
 */
public final class TotalSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView headingTv;

  @NonNull
  public final SushiTextView subtitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final SushiTextView tvSeeMore;

  public TotalSalesBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView headingTv, @NonNull SushiTextView subtitleTv, @NonNull RecyclerView recyclerView, @NonNull CircleIndicator2 indicator, @NonNull SushiTextView tvSeeMore) {
    this.rootView = rootView;
    this.headingTv = headingTv;
    this.subtitleTv = subtitleTv;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSalesBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.headingTv;
      SushiTextView headingTv = (SushiTextView) l0.N(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SushiTextView subtitleTv = (SushiTextView) l0.N(id, rootView);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = (CircleIndicator2) l0.N(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      SushiTextView tvSeeMore = (SushiTextView) l0.N(id, rootView);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new TotalSalesBinding((LinearLayout) rootView, headingTv, subtitleTv, recyclerView, indicator, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
