package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of item_list_photo_multi_select: a photo tile with the tick shown while it is selected (PhotoMultiSelectRenderer).
 */
public final class ItemListPhotoMultiSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView selectedIcon;

  private ItemListPhotoMultiSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPhotoMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPhotoMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_photo_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPhotoMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) l0.N(R.id.ivPhoto, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = (ImageView) l0.N(R.id.selectedIcon, rootView);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ItemListPhotoMultiSelectBinding((FrameLayout) rootView, ivPhoto, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
