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
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the view_subcategory_add_item layout.
 */
public final class AddItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnAddItem;

  @NonNull
  public final SushiButton btnAddSubCategoryItem;

  public AddItemRowBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnAddItem, @NonNull SushiButton btnAddSubCategoryItem) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnAddSubCategoryItem = btnAddSubCategoryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_subcategory_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemRowBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btnAddItem;
      SushiButton btnAddItem = ViewBindings.findChildViewById(rootView, id_);
      if (btnAddItem == null) {
        break missingId;
      }

      id_ = R.id.btnAddSubCategoryItem;
      SushiButton btnAddSubCategoryItem = ViewBindings.findChildViewById(rootView, id_);
      if (btnAddSubCategoryItem == null) {
        break missingId;
      }

      return new AddItemRowBinding((LinearLayout) rootView, btnAddItem, btnAddSubCategoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
