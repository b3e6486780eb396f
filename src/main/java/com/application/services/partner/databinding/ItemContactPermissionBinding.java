package com.application.services.partner.databinding;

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
 * View binding of item_contact_permission: one permission row, its title and subtitle.
 */
public final class ItemContactPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvPermissionTitle;

  @NonNull
  public final SushiTextView tvPermissionSubtitle;

  private ItemContactPermissionBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvPermissionTitle, @NonNull SushiTextView tvPermissionSubtitle) {
    this.rootView = rootView;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvPermissionSubtitle = tvPermissionSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPermissionTitle;
      SushiTextView tvPermissionTitle = (SushiTextView) l0.N(R.id.tvPermissionTitle, rootView);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvPermissionSubtitle;
      SushiTextView tvPermissionSubtitle = (SushiTextView) l0.N(R.id.tvPermissionSubtitle, rootView);
      if (tvPermissionSubtitle == null) {
        break missingId;
      }

      return new ItemContactPermissionBinding((LinearLayout) rootView, tvPermissionTitle, tvPermissionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
