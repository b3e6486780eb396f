package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * View references of the multi_variant_stock layout.
 */
public final class MultiVariantStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiCheckBox stockToggle;

  public MultiVariantStockBinding(@NonNull LinearLayout rootView, @NonNull SushiCheckBox stockToggle) {
    this.rootView = rootView;
    this.stockToggle = stockToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiVariantStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiVariantStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_variant_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiVariantStockBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.stockToggle;
      SushiCheckBox stockToggle = ViewBindings.findChildViewById(rootView, id_);
      if (stockToggle == null) {
        break missingId;
      }

      return new MultiVariantStockBinding((LinearLayout) rootView, stockToggle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
