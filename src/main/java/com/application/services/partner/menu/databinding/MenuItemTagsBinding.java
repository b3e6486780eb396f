package com.application.services.partner.menu.databinding;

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
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet_menu_item_tags layout.
 */
public final class MenuItemTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SushiButton confirmBtn;

  @NonNull
  public final RecyclerView rvItemTags;

  public MenuItemTagsBinding(@NonNull LinearLayout rootView, @NonNull SushiButton confirmBtn, @NonNull RecyclerView rvItemTags) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.rvItemTags = rvItemTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_menu_item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemTagsBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.confirmBtn;
      SushiButton confirmBtn = ViewBindings.findChildViewById(rootView, id_);
      if (confirmBtn == null) {
        break missingId;
      }

      id_ = R.id.rvItemTags;
      RecyclerView rvItemTags = ViewBindings.findChildViewById(rootView, id_);
      if (rvItemTags == null) {
        break missingId;
      }

      return new MenuItemTagsBinding((LinearLayout) rootView, confirmBtn, rvItemTags);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
