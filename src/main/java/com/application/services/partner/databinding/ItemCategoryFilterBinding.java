package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of item_category_filter: a filter category row with its title, the count badge and the selection divider (LeftFilterCategoryVR).
 */
public final class ItemCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SushiTextView tvLeftFilter;

  @NonNull
  public final SushiTextView tvRightCount;

  @NonNull
  public final View divider1;

  private ItemCategoryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull SushiTextView tvLeftFilter, @NonNull SushiTextView tvRightCount, @NonNull View divider1) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvLeftFilter = tvLeftFilter;
    this.tvRightCount = tvRightCount;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = (ConstraintLayout) l0.N(R.id.rootLayout, rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvLeftFilter;
      SushiTextView tvLeftFilter = (SushiTextView) l0.N(R.id.tvLeftFilter, rootView);
      if (tvLeftFilter == null) {
        break missingId;
      }

      id = R.id.tvRightCount;
      SushiTextView tvRightCount = (SushiTextView) l0.N(R.id.tvRightCount, rootView);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = (View) l0.N(R.id.divider1, rootView);
      if (divider1 == null) {
        break missingId;
      }

      return new ItemCategoryFilterBinding((ConstraintLayout) rootView, rootLayout, tvLeftFilter, tvRightCount, divider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
