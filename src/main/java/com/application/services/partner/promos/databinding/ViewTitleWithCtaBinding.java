package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_title_with_cta layout.
 */
public final class ViewTitleWithCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton tvCta;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  public ViewTitleWithCtaBinding(@NonNull LinearLayout rootView, @NonNull SushiButton tvCta, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubTitle) {
    this.rootView = rootView;
    this.tvCta = tvCta;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleWithCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleWithCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_with_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleWithCtaBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvCta;
      SushiButton tvCta = ViewBindings.findChildViewById(rootView, id_);
      if (tvCta == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle;
      SushiTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ViewTitleWithCtaBinding((LinearLayout) rootView, tvCta, tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
