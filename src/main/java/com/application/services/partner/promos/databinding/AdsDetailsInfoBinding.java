package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_details_info layout (the ad summary block of the campaign status row).
 */
public final class AdsDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final RecyclerView adsDetailsRv;

  @NonNull
  public final SushiTextView tvViewDetails;

  public AdsDetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle,
      @NonNull RecyclerView adsDetailsRv, @NonNull SushiTextView tvViewDetails) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.adsDetailsRv = adsDetailsRv;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDetailsInfoBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }
      id_ = R.id.adsDetailsRv;
      RecyclerView adsDetailsRv = ViewBindings.findChildViewById(rootView, id_);
      if (adsDetailsRv == null) {
        break missingId;
      }
      id_ = R.id.tvViewDetails;
      SushiTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id_);
      if (tvViewDetails == null) {
        break missingId;
      }
      return new AdsDetailsInfoBinding((LinearLayout) rootView, tvTitle, adsDetailsRv, tvViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
