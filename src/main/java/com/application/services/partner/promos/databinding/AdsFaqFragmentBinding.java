package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the ads_faq_fragment layout.
 */
public final class AdsFaqFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final Toolbar faqToolbar;

  @NonNull
  public final RecyclerView faqRv;

  public AdsFaqFragmentBinding(@NonNull LinearLayout rootView, @NonNull NoContentView ncv, @NonNull Toolbar faqToolbar, @NonNull RecyclerView faqRv) {
    this.rootView = rootView;
    this.ncv = ncv;
    this.faqToolbar = faqToolbar;
    this.faqRv = faqRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFaqFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFaqFragmentBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.ncv;
      NoContentView ncv = ViewBindings.findChildViewById(rootView, id_);
      if (ncv == null) {
        break missingId;
      }

      id_ = R.id.faqToolbar;
      Toolbar faqToolbar = ViewBindings.findChildViewById(rootView, id_);
      if (faqToolbar == null) {
        break missingId;
      }

      id_ = R.id.faqRv;
      RecyclerView faqRv = ViewBindings.findChildViewById(rootView, id_);
      if (faqRv == null) {
        break missingId;
      }

      return new AdsFaqFragmentBinding((LinearLayout) rootView, ncv, faqToolbar, faqRv);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
